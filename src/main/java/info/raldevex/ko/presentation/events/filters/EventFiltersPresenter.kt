/*
 * Drives the event filter screen. On first attach it shows three top tabs and reads the saved tab,
 * category, cost, time, date and date-picker filters from FiltersRepository into its own fields.
 * It then hands each non-empty group to the view. User changes update those same objects in place:
 * filter items, the tab object and the date range. Nothing is saved until onApplyClicked writes
 * every group back and emits true on the injected subject. Selections and applies are also logged
 * through StatHelper, with setEventAttribute building the attributes, and resetFilters turns that
 * logging off.
 */
package info.raldevex.ko.presentation.events.filters

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.data.model.database.EventTopToggle
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState

@InjectViewState
class EventFiltersPresenter @Inject constructor(
    private val filtersRepository: FiltersRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") private val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IEventFiltersView>() {

    companion object {
        private const val TITLE_ALL = "Все"
        private const val TITLE_NEXT = "Предстоящие"
        private const val TITLE_PREV = "Прошедшие"
    }

    private var activeFiltersCounter = 0
    /**
     * Mirrors the tab state: null for the first tab, false for the second and true for the third.
     * When it is true, onApplyClicked clears the preset date filters.
     */
    private var isArchiveEvents: Boolean? = null
    /**
     * Once resetFilters sets this, selections and applies still change and save filters, but they
     * are no longer logged.
     */
    private var isNeedResetFilters = false

    /**
     * Read lazily from the repository, falling back to EventTopToggle(1) when nothing is stored.
     * The tab callbacks change this same instance, and onApplyClicked saves it.
     */
    private val eventTopToggleFilter: EventTopToggle
            by lazy { filtersRepository.getEventTopToggleStatus() ?: EventTopToggle(1) }
    /**
     * Replaced by the repository list when one is returned. This is the list that addFilters
     * receives and that setFilters saves.
     */
    private var eventCategoriesFilter: ArrayList<ContentFilter> = arrayListOf()
    private var eventTypesFilters: ArrayList<ContentFilter> = arrayListOf()
    private var eventTimeFilters: ArrayList<ContentFilter> = arrayListOf()
    private var eventDateFilters: ArrayList<ContentFilter> = arrayListOf()
    private var eventDatePickerFilter = DatePickerFilter()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each tab callback passes its own title, so the saved toggle title always matches the
        // chosen tab.
        viewState.setTabs(
            listOf(
                CustomToggleButtonGroup.Button(TITLE_ALL, { updateTopToggleFilter(null, it.title) }),
                CustomToggleButtonGroup.Button(TITLE_NEXT, { updateTopToggleFilter(false, it.title) }),
                CustomToggleButtonGroup.Button(TITLE_PREV, { updateTopToggleFilter(true, it.title) })
            )
        )
        // Runs before the other loads so the lazy toggle is read and isArchiveEvents is set from
        // the stored state.
        loadEventTopToggleFilter()
        loadEventCategoriesFilters()
        loadEventTypeFilters()
        loadEventTimeFilters()
        loadEventDateFilters()
    }

    fun onFilterSelectedChanged(item: ContentFilter, isSelected: Boolean) {
        // Changes the item in place. It is saved only when onApplyClicked writes its group back.
        item.state = isSelected
        // Choosing a preset date option tells the view to reset its custom date picker.
        if (item.type == ContentFilter.TYPE_EVENT_DATE && isSelected) {
            viewState.resetDatePickerFilter()
        }
        // These checks affect logging only. After resetFilters, or on deselection, the state
        // change above still stands but nothing is reported.
        if (isNeedResetFilters) return
        if (!isSelected) return

        val attr = StatAttr()
        // Fills attr for this item's whole group, for example every selected category name, not
        // just this item.
        setEventAttribute(item.type, attr)
        StatHelper.logStat("Выбрал фильтры к событиям", attr)
    }

    /**
     * Only stores the range, which is saved on apply. A null firstDate means no custom date is
     * counted or logged.
     */
    fun updateDatePickerFilter(firstDate: Long?, secondDate: Long?) {
        eventDatePickerFilter.firstDate = firstDate
        eventDatePickerFilter.secondDate = secondDate
    }

    private fun updateTopToggleFilter(state: Boolean?, title: String) {
        // Changes the shared toggle object, so the next onApplyClicked saves the latest tab.
        eventTopToggleFilter.apply {
            this.state = state
            this.title = title
        }
        isArchiveEvents = state
    }

    fun resetFilters() {
        // Only raises the flag that silences statistics. No filter values are changed here.
        isNeedResetFilters = true
    }

    fun onApplyClicked() {
        // On the third tab (state true), the preset date filters are cleared before saving.
        if (isArchiveEvents == true) {
            eventDateFilters.forEach { it.state = false }
        }

        // Every group is saved before the subject emits, so subscribers that react to true read
        // the new values.
        filtersRepository.setEventTopToggleStatus(eventTopToggleFilter)
        filtersRepository.setDatePickerFilter(eventDatePickerFilter)
        filtersRepository.setFilters(eventCategoriesFilter)
        filtersRepository.setFilters(eventTypesFilters)
        filtersRepository.setFilters(eventTimeFilters)
        filtersRepository.setFilters(eventDateFilters)
        subjectFilterState.onNext(true)

        if (isNeedResetFilters) return

        val attr = StatAttr()

        // With isForCounter true, each group also adds its selected count to activeFiltersCounter.
        // A group with nothing selected adds no attribute.
        setEventAttribute(ContentFilter.TYPE_EVENT_TOGGLE, attr, true)
        setEventAttribute(ContentFilter.TYPE_EVENT_CATEGORY, attr, true)
        setEventAttribute(ContentFilter.TYPE_EVENT_TYPE, attr, true)
        setEventAttribute(ContentFilter.TYPE_EVENT_TIME, attr, true)
        setEventAttribute(ContentFilter.TYPE_EVENT_DATE, attr, true)
        setEventAttribute(ContentFilter.TYPE_EVENT_DATEPICKER, attr, true)

        StatHelper.logStat("Применил фильтры к событиям (М)", attr)
    }

    private fun loadEventTopToggleFilter() {
        isArchiveEvents = eventTopToggleFilter.state
    }

    private fun loadEventCategoriesFilters() {
        // A null result keeps the current empty list. An empty result is stored, but no section is
        // added to the view.
        filtersRepository.getFilters(ContentFilter.TYPE_EVENT_CATEGORY)
            ?.also { eventCategoriesFilter = it }
            ?.let { if (it.isNotEmpty()) viewState.addFilters(eventCategoriesFilter, "Вид") }
    }

    private fun loadEventTypeFilters() {
        filtersRepository.getFilters(ContentFilter.TYPE_EVENT_TYPE)
            ?.also { eventTypesFilters = it }
            ?.let { if (it.isNotEmpty()) viewState.addFilters(eventTypesFilters, "Стоимость", false) }
    }

    private fun loadEventTimeFilters() {
        filtersRepository.getFilters(ContentFilter.TYPE_EVENT_TIME)
            ?.also { eventTimeFilters = it }
            ?.let { if (it.isNotEmpty()) viewState.addFilters(eventTimeFilters, "Время", false) }
    }

    private fun loadEventDateFilters() {
        filtersRepository.getFilters(ContentFilter.TYPE_EVENT_DATE)
            ?.also { eventDateFilters = it }
            ?.let {
                if (it.isNotEmpty()) {
                    viewState.addFilters(eventDateFilters, "Дата", false)
                    // The stored date range is read only when preset date filters exist. Otherwise
                    // the default DatePickerFilter stays.
                    val datePickerFilter = filtersRepository.getDatePickerFilter()
                    eventDatePickerFilter = datePickerFilter ?: eventDatePickerFilter
                    viewState.setDatePickerFilter(eventDatePickerFilter)
                }
            }
    }

    /**
     * Puts at most one attribute for the given group into attr, under that group's label. Types
     * not listed add nothing.
     */
    private fun setEventAttribute(itemType: Int, attr: StatAttr, isForCounter: Boolean = false) {
        when (itemType) {
            ContentFilter.TYPE_EVENT_TOGGLE -> {
                eventTopToggleFilter.apply {
                    if (state != null) {
                        if (isForCounter) activeFiltersCounter++
                        attr.put("Вкладки", title)
                    }
                }
            }
            ContentFilter.TYPE_EVENT_CATEGORY -> {
                (eventCategoriesFilter.filter { it.state }.map { it.name }).toMutableList()
                    .let {
                        // This return leaves setEventAttribute entirely, not just the let block.
                        if (it.isEmpty()) return
                        if (isForCounter) activeFiltersCounter += it.size
                        // For example, selected categories named A and B give the value "A, B"
                        // and, when counting, add 2.
                        attr.put("Категории", it.joinToString(separator = ", "))
                    }
            }
            ContentFilter.TYPE_EVENT_TYPE -> {
                (eventTypesFilters.filter { it.state }.map { it.name }).toMutableList()
                    .let {
                        if (it.isEmpty()) return
                        if (isForCounter) activeFiltersCounter += it.size
                        attr.put("Стоимость", it.joinToString(separator = ", "))
                    }
            }
            ContentFilter.TYPE_EVENT_TIME -> {
                (eventTimeFilters.filter { it.state }.map { it.name }).toMutableList()
                    .let {
                        if (it.isEmpty()) return
                        if (isForCounter) activeFiltersCounter += it.size
                        attr.put("Время", it.joinToString(separator = ", "))
                    }
            }
            ContentFilter.TYPE_EVENT_DATE -> {
                (eventDateFilters.filter { it.state }.map { it.name }).toMutableList()
                    .let {
                        if (it.isEmpty()) return
                        if (isForCounter) activeFiltersCounter += it.size
                        attr.put("Дата", it.joinToString(separator = ", "))
                    }
            }
            ContentFilter.TYPE_EVENT_DATEPICKER -> {
                eventDatePickerFilter.apply {
                    if (firstDate != null) {
                        val fDate = firstDate ?: return@apply
                        if (isForCounter) activeFiltersCounter++
                        var title = Date(fDate).toString()

                        secondDate?.let { sDate ->
                            title = "${Date(fDate)} - ${Date(sDate)}"
                        }
                        attr.put("Другие дни", title)
                    }
                }
            }
        }
    }
}
