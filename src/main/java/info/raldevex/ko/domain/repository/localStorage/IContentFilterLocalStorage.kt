/*
 * Declares local storage for content filters keyed by the pair of type and id, plus one
 * date-picker filter, one event top toggle and a count of enabled filters.
 * ContentFilterLocalStorage implements it over Realm.
 */
package info.raldevex.ko.domain.repository.localStorage

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.data.model.database.EventTopToggle

interface IContentFilterLocalStorage {

    fun filters(type: Int): List<ContentFilter>

    fun filters(filters: List<ContentFilter>)

    fun filter(type: Int, id: Int): ContentFilter?

    fun updateFilterState(filter: ContentFilter)

    /**
     * In the Realm implementation this only inserts filters missing from storage and ignores an
     * empty list.
     */
    fun updateCategoriesFilters(filters: List<ContentFilter>, type: Int)

    fun getDatePickerFilter(): DatePickerFilter?

    fun setDatePickerFilter(picker: DatePickerFilter?)

    fun clearFilters()

    fun setEventTopToggleStatus(event: EventTopToggle)

    fun getEventTopToggle(): EventTopToggle?

    fun getActiveFiltersCount(): Int
}
