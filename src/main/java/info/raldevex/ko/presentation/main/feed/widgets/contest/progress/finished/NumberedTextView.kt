/*
 * Shows a number above a subtitle, with an optional arrow. Each property setter stores its value
 * and writes it to the bound text view at once, so the view reflects the last assignment.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished

import soft.eac.appmvptemplate.common.visible
import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.NumberedTextViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class NumberedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView<NumberedTextViewBinding>(
        NumberedTextViewBinding::class.java, context, attrs, defStyleAttr
) {

    @Suppress("RemoveExplicitTypeArguments")
    private val binding: NumberedTextViewBinding get() = viewBinding

    var countTitle: Int? = null
        set(value) {
            field = value
            // A null count goes through toString, so the view shows the text "null".
            binding.tvTitleNumber.setText(countTitle.toString())
        }

    var subTitle: String? = null
        set(value) {
            field = value
            binding.tvSubTitle.setText(subTitle)
        }

    /**
     * Only shows or hides the arrow; the number and subtitle are left unchanged.
     */
    fun showArrow(show: Boolean) {
        binding.ivArrow.visible(show)
    }
}
