/*
 * Checkable text chip for one Type in a filter list. bind stores the type, sets a text color that
 * switches between primary and accent with the checked state, and sets a click handler. Each tap
 * flips the checked state, copies the new state into isActive and passes the type and that state
 * to the caller's callback.
 */
package info.raldevex.ko.presentation.urban_objects

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.TypeFilterTextItemViewBinding
import info.raldevex.ko.presentation.main.feed.filters.ICheckableView

import soft.eac.appmvptemplate.views.ABaseView

class TypeFilterTextItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ABaseView<TypeFilterTextItemViewBinding>(TypeFilterTextItemViewBinding::class.java, context, attrs, defStyleAttr), ICheckableView<Type> {
    private val binding: TypeFilterTextItemViewBinding get() = viewBinding
    var type: Type? = null
    var isActive = false
    private var typeId: Int = 0

    override fun bind(item: Type, itemCheckAction: (Type, Boolean) -> Unit) {
        val context = context ?: return
        typeId = item.id
        type = item
        // Specs are matched in order and paired with colors by index: checked uses the accent
        // color, and anything else uses the primary color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.accent_text_color),
            ContextCompat.getColor(context, R.color.primary_text_color),
        )
        val stateList = ColorStateList(states, colors)
        binding.textView.apply {
            text = item.title
            setTextColor(stateList)
            isClickable = true
            isFocusable = true

            setOnClickListener {
                // The current state is read before the change, so the negated value is both the
                // new state and the value reported.
                val checked = this.isChecked
                isActive = !checked
                binding.textView.isChecked = !checked
                itemCheckAction(item, !checked)
            }
        }
    }
}
