/*
 * Custom view that fills its flexbox container with one TypeFilterTextItemView for each filter
 * Type and binds each item to the shared check callback.
 */
package info.raldevex.ko.presentation.urban_objects

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.CategoriesFiltersViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class CategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<CategoriesFiltersViewBinding>(CategoriesFiltersViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: CategoriesFiltersViewBinding
        get() = viewBinding

    fun setFilters(filters: List<Type>, itemCheckAction: (Type, Boolean) -> Unit) {
        // Each call appends items without clearing the container, and the list order becomes the
        // display order.
        filters.forEach {
            binding.flbxContainer.addView(TypeFilterTextItemView(context).apply {
                bind(it, itemCheckAction)
            })
        }
    }
}
