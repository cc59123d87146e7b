/*
 * A labelled text row whose title and info come from the UrbanObjectTextView XML attributes;
 * setInfoText changes the info text at runtime.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.R
import info.raldevex.ko.databinding.UrbanObjectTextViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class UrbanObjectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<UrbanObjectTextViewBinding>(UrbanObjectTextViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get(): UrbanObjectTextViewBinding = viewBinding

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.UrbanObjectTextView, 0, 0
        ).apply {

            try {
                binding.tvTitle.text = getString(R.styleable.UrbanObjectTextView_title)
                binding.tvInfo.text = getString(R.styleable.UrbanObjectTextView_info)
            } finally {
                // Runs in finally so the styled attributes are released even if reading a string
                // throws.
                recycle()
            }
        }
    }

    /**
     * A null or blank value sets the whole row to GONE, and no branch here makes it visible again.
     */
    fun setInfoText(text: String?) {
        if (text.isNullOrBlank()) {
            visibility = GONE
        } else {
            binding.tvInfo.text = text
        }
    }
}
