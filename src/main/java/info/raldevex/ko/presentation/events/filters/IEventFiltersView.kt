/*
 * Defines the Moxy view contract the filter presenter drives: setting tabs, appending filter
 * groups, and setting or resetting the date filter. @AddToEnd queues every call and replays them
 * in order to attached views.
 */
package info.raldevex.ko.presentation.events.filters

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IEventFiltersView: MvpView {
    fun setTabs(tabs: List<CustomToggleButtonGroup.Button>)
    fun addFilters(filters: List<ContentFilter>, title: String, isMultiChoose: Boolean = true)
    fun setDatePickerFilter(datePickerFilter: DatePickerFilter, isNeedToAddView: Boolean = true)
    fun resetDatePickerFilter()
}
