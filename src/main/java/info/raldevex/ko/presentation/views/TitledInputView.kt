/*
 * Wraps a masked text input with an optional caption above it. It is set up from XML attributes or
 * through the title and hint properties. The init block reads the styled attributes and assigns
 * them through the property setters, so caption visibility is already applied when the view is
 * inflated. The input property exposes the inner field directly.
 */
package info.raldevex.ko.presentation.views

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ViewTitledInputBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.customviews.MaskedEditText

/**
 * EditText with title above
 */
class TitledInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewTitledInputBinding>(
    ViewTitledInputBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ViewTitledInputBinding
        get() = viewBinding

    init {
        // Attribute indexes within R.styleable.TitledInputView: 0 - hint, 1 - corners, 2 - title
        context.obtainStyledAttributes(attrs, R.styleable.TitledInputView).apply {
            try {
                title = getString(2)
                hint = getString(0)

                // The corners attribute is optional. When it is absent, setCorners is not called
                // and bgInput is left untouched.
                getString(1)?.also {
                    binding.bgInput.setCorners(it)
                }
            } finally {
                // recycle runs in finally, so the TypedArray is released even if one of the reads
                // throws.
                recycle()
            }
        }
    }

    /**
     * View properties
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvCaption.text = value
            // A null, empty or blank title hides the caption view.
            binding.tvCaption.visible(!value.isNullOrBlank())
        }

    /**
     * View properties
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            binding.metInput.hint = value
        }

    /**
     * Getter for internal EditText
     */
    val input: MaskedEditText
        get() = binding.metInput

}
