/*
 * A base presenter for news and poll lists that keeps a category filter list loaded from the
 * repository for the given type. setFilters() puts an "all" entry with id -1 at the front, clears
 * every other entry, saves the list and pushes it to the view. onFiltersChanged() saves the
 * current list, shows refreshing, then runs the caller's reload.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.filters.repository.FiltersRepository

open class BaseNewsPollsPresenter<T : Any, V : INewsPollsListView<T>>(
    filterType: Int,
    private var repository: FiltersRepository
) : ABasePresenter<V>() {

    var feedCategoriesFilters: ArrayList<ContentFilter>
    private var defaultFilter: ContentFilter

    init {
        feedCategoriesFilters = repository.getFilters(filterType)
        defaultFilter = ContentFilter(-1, 0, "Все", state = true)
    }

    fun setFilters() {
        feedCategoriesFilters.add(0, defaultFilter)
        resetFilters()
        viewState.setFilters(feedCategoriesFilters)
    }

    private fun resetFilters() {
        feedCategoriesFilters.forEach {
            // Id -1 is the default entry, which keeps its true state, so it starts as the selected
            // one.
            if (it.id != -1)
                it.state = false
        }
        repository.setFilters(feedCategoriesFilters)
    }

    fun onFiltersChanged(callBack: (() -> Unit)) {
            repository.setFilters(feedCategoriesFilters)
            viewState.showRefreshing()
            callBack.invoke()
    }
}
