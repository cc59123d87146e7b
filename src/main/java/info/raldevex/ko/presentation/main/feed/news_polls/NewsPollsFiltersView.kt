/*
 * Renders a row of FilterItemView chips inside llFiltersContainer and lets at most one chip with a
 * different id stay on at a time. Each setFilters call removes the old chips and builds new ones,
 * so a null or empty list leaves the container empty.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.databinding.NewsPollsFiltersViewBinding
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.views.ABaseView

class NewsPollsFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<NewsPollsFiltersViewBinding>(
    NewsPollsFiltersViewBinding::class.java, context, attrs, defStyleAttr
) {
    private val binding get() = getViewBinding<NewsPollsFiltersViewBinding>()

    fun setFilters(filters: java.util.ArrayList<ContentFilter>?, itemCheckAction: (itemView: FilterItemView, active: Boolean)->Unit) {
        binding.llFiltersContainer.removeAllViews()
        for (filter in filters.orEmpty()) {
            val view = FilterItemView(context)
            // On click, every chip whose filterId differs from it.id is switched off, then the
            // clicked chip flips. Example: A is on and B is tapped, so A turns off, B turns on and
            // itemCheckAction(B, true) runs; tapping B again reports (B, false).
            view.bind(filter) {
                val allFilters = Utils.getAllChildren(binding.llFiltersContainer, FilterItemView::class.java)
                for (filterView in allFilters) {
                    if (filterView.filterId() != it.id) {
                        filterView.isActive = false
                    }
                }
                view.isActive = !view.isActive
                itemCheckAction.invoke(view, view.isActive)
            }
            binding.llFiltersContainer.addView(view)
        }
    }
}
