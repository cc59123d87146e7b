/*
 * Draws a full-width action button from an inflated binding, with a title text, a progress
 * indicator and a clickable frame that owns the enabled state. Each public property setter pushes
 * its value straight into the child views, and the color setters, processing mode and enabled
 * state all end in updateVisual so the text and spinner tint follow the current enabled flag. The
 * init block reads the styled attributes in a fixed order through those same setters, then
 * recycles them. Taps on the frame reach the caller's listener only while the frame is enabled and
 * no processing is shown.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.MainButtonViewBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class MainButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<MainButtonViewBinding>(MainButtonViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: MainButtonViewBinding
        get() = viewBinding

    var textSize: Int = DEFAULT_TEXT_SIZE
        set(value) {
            field = value
            // TextView.setTextSize(float) treats the number as scaled pixels, so 15 means 15sp.
            binding.tvBtnTitle.setTextSize(value.toFloat())
    }

    /**
     * Color used for the title and spinner while the frame is disabled.
     */
    var titleColor = Color.parseColor(ACCENT_COLOR)
        set(value) {
        field = value
        updateVisual()
    }

    /**
     * Color used for the title and spinner while the frame is enabled.
     */
    var titleEnColor = Color.WHITE
        set(value) {
        field = value
        updateVisual()
    }

    var isProcessing = false
        set(value) {
            field = value
            // Processing swaps the title for the spinner, and the frame shrinks to wrap the
            // spinner instead of filling the width.
            binding.tvBtnTitle.visible(value.not())
            binding.pbProcessing.visible(value)
            binding.flAction.run {
                // The params are reassigned rather than only mutated, so the width change triggers
                // a new layout pass.
                layoutParams = layoutParams.also {
                    it.width =
                        if (value) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            updateVisual()

            // Asks for another layout of the title 250 ms later, after the frame's width change
            // has been applied.
            postDelayed({
                binding.tvBtnTitle.requestLayout()
            }, 250L)
    }

    var textStyle: TextStyle = TextStyle.DEFAULT
        set(value) {
            field = value
            binding.tvBtnTitle.typeface = getTextTypeface(value)
        }

    var textVerticalMargins: Int = DEFAULT_TEXT_VERTICAL_MARGIN
        set(value) {
            field = value
            // Fresh params replace whatever the layout XML set: 24dp left and right, the given
            // value top and bottom, centered.
            val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(dpToPx(24), dpToPx(value), dpToPx(24), dpToPx(value))
            layoutParams.gravity = Gravity.CENTER
            binding.tvBtnTitle.layoutParams = layoutParams
    }

    var title: String = ""
        set(value) {
            field = value
            var newStr = value
            binding.tvBtnTitle.apply {
                // A title such as "Send{NL}again" becomes "Send\nagain" and the text view is
                // switched to unlimited lines; a title without the marker leaves the line settings
                // as they were.
                if (value.contains(NEXT_LINE)) {
                    binding.tvBtnTitle.isSingleLine = false
                    binding.tvBtnTitle.maxLines = Int.MAX_VALUE
                    newStr = value.replace(NEXT_LINE, "\n")
                }
            }.text = newStr
            binding.tvBtnTitle.visible(true)

            // Setting a title always restores the full-width frame.
            binding.flAction.run {
                layoutParams = layoutParams.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
    }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MainButton, defStyleAttr, 0)
        try {
            // Order matters: title runs before isProcessing, so a processing flag from XML hides
            // the title again afterwards.
            title = typedArray.getString(R.styleable.MainButton_title) ?: ""
            titleColor =
                typedArray.getColor(R.styleable.MainButton_colorSch, Color.parseColor(ACCENT_COLOR))
            titleEnColor = typedArray.getColor(R.styleable.MainButton_colorSchEn, Color.WHITE)
            isProcessing =
                typedArray.getBoolean(R.styleable.MainButton_isProcessing, false)
            setEnabled(typedArray.getBoolean(R.styleable.MainButton_enabledState, true))
            textSize =
                typedArray.getInt(R.styleable.MainButton_textSize, 15)
            typedArray.getDrawable(R.styleable.MainButton_btnBackground)?.run {
                binding.flAction.background = this
            }
            textStyle = TextStyle.fromValue(
                typedArray.getInt(
                    R.styleable.MainButton_text_style,
                    TextStyle.DEFAULT.value
                )
            )

            textVerticalMargins =
                typedArray.getInt(R.styleable.MainButton_textVerticalMargins, DEFAULT_TEXT_VERTICAL_MARGIN)

        } finally {
            // Recycled in finally so the TypedArray is released even if a getter or
            // TextStyle.fromValue throws.
            typedArray.recycle()
        }

        // Reapplies colors once every attribute is in place.
        updateVisual()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is wrapped so taps are dropped while disabled or processing, and it
        // receives this MainButton as the clicked view, not the inner frame; null clears the
        // frame's listener.
        if (l != null) {
            binding.flAction.setOnClickListener {
                if (binding.flAction.isEnabled && !isProcessing) {
                    l.onClick(this)
                }
            }
        } else {
            binding.flAction.setOnClickListener(null)
        }
    }

    // A click made in code (the auto-read SMS code's submit) goes where the taps go.
    override fun performClick() = binding.flAction.performClick()

    /**
     * Enabled state is kept on flAction, which is what the click gate and updateVisual read.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.flAction.isEnabled = enabled
        updateVisual()
    }

    private fun updateVisual() {
        // Enabled picks titleEnColor and disabled picks titleColor, for both the spinner tint and
        // the text.
        val schemePrimary = if (binding.flAction.isEnabled) titleEnColor else titleColor
        val schemeSecondary = if (binding.flAction.isEnabled) titleEnColor else titleColor

        DrawableCompat.setTint(binding.pbProcessing.indeterminateDrawable, schemePrimary)
        binding.tvBtnTitle.setTextColor(schemeSecondary)
    }

    private fun getTextTypeface(value: TextStyle): Typeface {
        return when (value) {
            TextStyle.DEFAULT -> Typeface.DEFAULT
            TextStyle.BOLD -> Typeface.DEFAULT_BOLD
            TextStyle.SANS_SERIF -> Typeface.SANS_SERIF
        }
    }

    enum class TextStyle(val value: Int) {
        DEFAULT(0),
        BOLD(1),
        SANS_SERIF(1);

        companion object {
            /**
             * Scans entries in declaration order and returns the first whose value matches; a
             * number with no match throws IllegalArgumentException, which aborts inflation when it
             * comes from the text_style attribute.
             */
            fun fromValue(value: Int): TextStyle {
                values().forEach { type ->
                    if (type.value == value) {
                        return type
                    }
                }

                throw IllegalArgumentException()
            }
        }
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 32
        private const val DEFAULT_TEXT_VERTICAL_MARGIN: Int = 14
        /**
         * Default for titleColor, parsed in both the field initializer and init.
         */
        private const val ACCENT_COLOR = "#C1C3C9"
        // Marker in a title that is replaced with a line break
        const val NEXT_LINE = "{NL}"
    }

}
