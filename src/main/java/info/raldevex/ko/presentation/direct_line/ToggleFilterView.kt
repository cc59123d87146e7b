/*
 * Custom view that renders a FilterButtons model in a button group, applying the selected index
 * and then the button list on each bind call; it keeps no state of its own.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.databinding.ToggleFilterViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class ToggleFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ToggleFilterViewBinding>(ToggleFilterViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding

    fun bind(data: FilterButtons) {
        binding.ctbgFilters.selectedIndex = data.selectedIndex
        binding.ctbgFilters.setButtons(data.buttons)
    }
}
