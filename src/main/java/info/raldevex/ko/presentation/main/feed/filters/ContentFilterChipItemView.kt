/*
 * Renders one content filter as a checkable chip and reports the user's check changes through the
 * callback given to bind. bind sets the label and the colours for each state, applies the filter's
 * saved state, and only then attaches the new listener.
 */
package info.raldevex.ko.presentation.main.feed.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.databinding.ContentFilterChipItemViewBinding

import soft.eac.appmvptemplate.views.ABaseView

@SuppressLint("ViewConstructor")
class ContentFilterChipItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView<ContentFilterChipItemViewBinding>(
        ContentFilterChipItemViewBinding::class.java,
        context,
        attrs,
        defStyleAttr
    ), ICheckableView<ContentFilter> {

    private val binding: ContentFilterChipItemViewBinding
        get() = viewBinding

    /**
     * Id of the most recently bound filter; it stays 0 until bind has run.
     */
    var chipId = 0

    override fun bind(item: ContentFilter, itemCheckAction: (item: ContentFilter, selected: Boolean) -> Unit) {
        // If there is no context, bind returns before changing anything, and chipId keeps its
        // previous value.
        val _ctx = context ?: return

        chipId = item.id

        val statesText = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // Both entries use the same text colour, so only the background tells a checked chip from
        // an unchecked one.
        val colorsText = intArrayOf(
            ContextCompat.getColor(_ctx, R.color.primary_text_color),
            ContextCompat.getColor(_ctx, R.color.primary_text_color)
        )
        val colorsStateList = ColorStateList(statesText, colorsText)

        // ColorStateList takes the first entry that matches, so checked chips get the selected
        // colour and the negated state_checked entry covers every other chip.
        val statesBackground = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colorsBackground = intArrayOf(
            ContextCompat.getColor(_ctx, R.color.chip_color_bg_selected),
            ContextCompat.getColor(_ctx, R.color.chip_color_bg)
        )
        val csl = ColorStateList(statesBackground, colorsBackground)

        with(binding.chipView) {
            text = item.name
            setTextColor(colorsStateList)
            chipBackgroundColor = csl
            isCheckable = true
            isClickable = true
            isFocusable = true
            // A null ripple colour turns off the touch ripple on this chip.
            rippleColor = null

        }

        // The old listener is removed before the saved state is set, so a rebound view does not
        // report that state change to the previous item's callback.
        binding.chipView.setOnCheckedChangeListener(null)
        showState(item.state)

        // Any later check change, including one made by showState, calls itemCheckAction with this
        // item.
        binding.chipView.setOnCheckedChangeListener { _, isChecked -> itemCheckAction(item, isChecked) }
    }

    fun showState(isChecked: Boolean) {
        binding.chipView.isChecked = isChecked
    }
}
