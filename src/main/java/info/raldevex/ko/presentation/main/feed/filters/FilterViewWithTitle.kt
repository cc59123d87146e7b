/*
 * Shows a titled group of filter chips. setFilters builds one ContentFilterChipItemView per
 * ContentFilter, adds it to flbxContainer and records it in items. dropOtherFilters then walks
 * that list to reset every chip except one.
 */
package info.raldevex.ko.presentation.main.feed.filters

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.databinding.ContentFilterTitleItemViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class FilterViewWithTitle @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ABaseView<ContentFilterTitleItemViewBinding>(
    ContentFilterTitleItemViewBinding::class.java,
    context,
    attributeSet,
    defStyle
) {
    private val binding: ContentFilterTitleItemViewBinding
        get() = getViewBinding()

    /**
     * The setter writes the value into tvTitle, so the label always matches the field.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var items: MutableList<ContentFilterChipItemView> = arrayListOf()

    var isMultiChoose: Boolean = true

    fun setFilters(filters: List<ContentFilter>, itemCheckAction: (ContentFilter, Boolean) -> Unit) {
        // items is replaced before new chips are added, so dropOtherFilters reaches only chips
        // from the latest call.
        items = arrayListOf()
        context?.also { ctx ->
            for (item in filters) {
                val view = ContentFilterChipItemView(ctx)
                view.bind(item, itemCheckAction)
                binding.flbxContainer.addView(view)
                items.add(view)
            }
        }
    }

    /**
     * Calls showState(false) on each chip whose chipId differs from id. With chips 1, 2 and 3 and
     * id 2, chips 1 and 3 are reset and chip 2 is left as it is.
     */
    fun dropOtherFilters(id: Int) {
        items
            .filter { it.chipId != id }
            .forEach {
                it.showState(false)
            }
    }
}
