/*
 * Custom view that shows a tutorial popup's title, description and page label through its
 * generated view binding. Each string property writes its value straight into its text view when
 * set, and the init block seeds all three from XML attributes, so later assignments overwrite what
 * the layout declared.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.databinding.TutorialPopupViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class TutorialPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<TutorialPopupViewBinding>(TutorialPopupViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: TutorialPopupViewBinding
        get() = viewBinding

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            binding.tvDescription.text = value
        }

    var page: String = ""
        set(value) {
            field = value
            binding.tvPage.text = value
        }

    init {
        // A missing attribute gives null from getString and falls back to an empty string; recycle
        // in finally releases the TypedArray even if reading throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TutorialPopupView,
            defStyleAttr,
            0
        ).apply {
            try {
                // Styleable indices: 0 - description, 1 - page, 2 - title
                title = getString(2) ?: ""
                description = getString(0) ?: ""
                page = getString(1) ?: ""
            } finally {
                recycle()
            }
        }
    }
}
