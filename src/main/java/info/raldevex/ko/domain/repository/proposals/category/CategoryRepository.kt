/*
 * Reads content filters of two category types from local storage and turns them into Category
 * objects. The public and private lookups share one conversion and differ only in the filter type
 * constant they pass.
 */
package info.raldevex.ko.domain.repository.proposals.category

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage

import javax.inject.Inject

class CategoryRepository @Inject constructor(
    val contentFilterLocalStorage: IContentFilterLocalStorage
) : BaseRepository(), ICategoryRepository {

    override fun getCategories() = get(ContentFilter.TYPE_PROPOSALS_CATEGORY)

    override fun getPrivateCategories() = get(ContentFilter.TYPE_PRIVATE_PROPOSALS_CATEGORY)

    /**
     * Copies only id and name from each filter, keeping storage order. An empty storage result
     * gives an empty list.
     */
    private fun get(type: Int): List<Category> {
        val list = mutableListOf<Category>()
        contentFilterLocalStorage.filters(type).forEach {
            val category = Category()
            // The filter id is widened to Long because Category stores ids as Long.
            category.id = it.id.toLong()
            category.name = it.name
            list.add(category)
        }
        return list
    }
}
