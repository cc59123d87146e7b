/*
 * Shows three titled progress bars for a proposal's stages. Titles and progress values are read
 * once from XML attributes at construction. After that, the setters fill the bars in a cascade:
 * setting a later stage also fills every earlier stage with a fixed label. So the stages always
 * appear completed in order.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ProposalDetailProgressViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class ProposalDetailProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ABaseView<ProposalDetailProgressViewBinding>(
                ProposalDetailProgressViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding get() = viewBinding

    init {
        // The attributes are resolved through the theme. A missing title yields null text and a
        // missing progress yields 0.
        val typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProposalDetailProgressView,
                0, 0)

        // Attribute indices within R.styleable.ProposalDetailProgressView
        try {
            binding.tvFirst.text = typedArray.getString(1)
            binding.tvSecond.text = typedArray.getString(3)
            binding.tvThird.text = typedArray.getString(5)
            binding.pbFirst.progress = typedArray.getInt(0, 0)
            binding.pbSecond.progress = typedArray.getInt(2, 0)
            binding.pbThird.progress = typedArray.getInt(4, 0)
        } finally {
            // Recycling in finally returns the TypedArray to the framework even if one of the
            // binding assignments throws.
            typedArray.recycle()
        }
    }

    /**
     * A null title leaves the first bar unchanged; otherwise the bar gets the title and progress
     * 100.
     */
    fun setFirstBar(title: String?) {
        if (title != null) {
            binding.tvFirst.text = title
            binding.pbFirst.progress = 100
        }
    }

    fun setSecondBar(title: String?) {
        if (title != null) {
            binding.tvSecond.text = title
            binding.pbSecond.progress = 100
        }

        // This runs even when title is null, so the first stage is always marked with its fixed
        // label.
        setFirstBar("На рассмотрении")
    }

    fun setThirdBar(title: String?) {
        if (title != null) {
            binding.tvThird.text = title
            binding.pbThird.progress = 100
        }

        // This is the cascade: setThirdBar(x) sets the third bar to x, then the second and first
        // bars get their fixed labels.
        setSecondBar("Принято в работу")
    }

}
