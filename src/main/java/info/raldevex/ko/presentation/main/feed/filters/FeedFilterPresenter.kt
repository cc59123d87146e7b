/*
 * Builds the feed filter screen from stored content filters and keeps the user's choices until
 * they are applied. On the first view attach, each load method reads one or more filter types from
 * the repository, fills in defaults where the code provides them, keeps the list in a field and
 * hands it to the view as a titled section. Toggling a filter only flips its state and may log a
 * statistics event. Applying saves every list back to the repository and emits true on the shared
 * subject.
 */
package info.raldevex.ko.presentation.main.feed.filters

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

/**
 * Sections appear in the order the load calls run below; filter type codes are 1, 2, 3 for message
 * categories, types and statuses, 14 and 15 for news and polls categories, 5 and 6 for news and
 * polls, and 13 for location.
 */
@InjectViewState
class FeedFilterPresenter @Inject constructor(
        private val filtersRepository: FiltersRepository,
        @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IFeedFilterView>(){


    /**
     * Holds the two filters of types 6 and 5 shown in the news and polls section;
     * loadFeedTypeFilters replaces it with a new list.
     */
    var feedAllContentFiltersActivity = arrayListOf<ContentFilter>()

    var feedCategoriesFilters = arrayListOf<ContentFilter>()
    var proposalCategoriesFilters = arrayListOf<ContentFilter>()
    var proposalTypesFilters = arrayListOf<ContentFilter>()
    var proposalStatusFilters = arrayListOf<ContentFilter>()
    var locationFilters = arrayListOf<ContentFilter>()

    /**
     * Once set, this flag stops all selection and apply statistics; only resetFilters sets it, and
     * no shown code sets it back.
     */
    var isNeedResetFilters = false


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The view's sections follow this call order, and the location section appears only when
        // stored location filters exist.
        loadProposalCategoriesFilters()
        loadProposalTypeFilters()
        loadLocationFilters()
        loadProposalStatusFilters()
        loadFeedCategoriesFilters()
        loadFeedTypeFilters()
    }


    fun onFilterSelectedChanged(item: ContentFilter, isSelected: Boolean) {
        // The state is set before setEventAttribute runs, so the logged attributes already include
        // this item when it is selected.
        item.state = isSelected
        // Deselecting never logs, so unchecking a filter leaves no statistics event.
        if(!isNeedResetFilters && isSelected){
            val attrs = StatAttr()
            // Fills attrs with the names of every selected filter in the item's group, not just
            // this one.
            setEventAttribute(item.type, attrs)
            val eventName = when (item.type) {
                1 ->
                    "Фильтры. Категории сообщений (М)"

                2 ->
                    "Фильтры. Виды сообщений (М)"

                3 ->
                    "Фильтры. Статусы сообщений (М)"

                14, 15 ->
                    "Фильтры. Категории новостей и опросов (М)"

                5, 6 ->
                    "Фильтры. Новости и опросы (М)"

                // Any other type code leaves through the else branch before the event is logged.
                13 -> "Фильтры. Местоположение"
                else -> return
            }

            StatHelper.logStat(eventName, attrs)
        }
    }

    fun resetFilters() {
        isNeedResetFilters = true

    }

    /**
     * Each list goes to the repository as it is, so filters the user never touched are saved with
     * their current state.
     */
    fun onApplyClicked() {
        filtersRepository.setFilters(feedCategoriesFilters)
        filtersRepository.setFilters(proposalCategoriesFilters)
        filtersRepository.setFilters(proposalTypesFilters)
        filtersRepository.setFilters(locationFilters)
        filtersRepository.setFilters(proposalStatusFilters)

        filtersRepository.setFilters(feedAllContentFiltersActivity)

        // Emits true whether or not a reset was requested; the statistics below are skipped on
        // reset.
        subjectFilterState.onNext(true)

        if(isNeedResetFilters){
            return
        }

        val attrs = StatAttr()
        setEventAttribute(1, attrs)
        setEventAttribute(2, attrs)
        setEventAttribute(3, attrs)
        // Code 4 picks the feed categories list in setEventAttribute, and code 5 picks the news
        // and polls list, which covers the type 6 filter too.
        setEventAttribute(4, attrs)
        setEventAttribute(5, attrs)
        setEventAttribute(13, attrs)
        val eventName = "Фильтры. Принять (М)"
        StatHelper.logStat(eventName, attrs)
    }

    private fun loadFeedCategoriesFilters() {
        // A null result ends the method, so the previous list stays and this section is not added.
        feedCategoriesFilters = (filtersRepository.getFilters(14) ?: return)
        // Type 15 entries are appended after type 14 entries, so both show in one section.
        feedCategoriesFilters.addAll(filtersRepository.getFilters(15))

        viewState.addFilters(feedCategoriesFilters, "Категории новостей и опросов")
    }


    private fun loadProposalCategoriesFilters() {
        // Like the feed categories, a null result means no message categories section.
        proposalCategoriesFilters = (filtersRepository.getFilters(1) ?: return)

        viewState.addFilters(proposalCategoriesFilters, "Категории сообщений")
    }

    private fun loadFeedTypeFilters()  {
        feedAllContentFiltersActivity = arrayListOf()

        // Each lookup uses the same type and id that the default filter below is created with, so
        // a saved default is found on later loads.
        val repostsFilter = filtersRepository.getFilter(6, 2147483645)
        val importantFilter = filtersRepository.getFilter(5, 2147483646)

        if(repostsFilter == null) {
            val filter = ContentFilter(
                    2147483645,
                    6,
                    "Голосования с моим участием"
            )
            feedAllContentFiltersActivity.add(filter)
            // At this point the list holds only the new type 6 filter, so only that one is saved.
            filtersRepository.setFilters(feedAllContentFiltersActivity)
        } else {
            feedAllContentFiltersActivity.add(repostsFilter)
        }

        if(importantFilter == null) {
            val filter = ContentFilter(
                    2147483646,
                    5,
                    "Со статусом важное"
            )
            feedAllContentFiltersActivity.add(filter)
            // Here the list holds both filters, so the type 6 filter is saved again alongside the
            // new type 5 one.
            filtersRepository.setFilters(feedAllContentFiltersActivity)
        } else {
            feedAllContentFiltersActivity.add(importantFilter)
        }


        viewState.addFilters(feedAllContentFiltersActivity, "Новости и опросы")
    }

    private fun loadProposalTypeFilters() {
        proposalTypesFilters = filtersRepository.getFilters(2)

        // An empty stored list is seeded from the proposal types, with each id converted to Int
        // and the type set to 2, and then saved so later loads find it.
        if (proposalTypesFilters.isEmpty()) {
            for (filter in filtersRepository.getProposalTypes()) {
                proposalTypesFilters.add(ContentFilter(filter.id.toInt(), 2, filter.name))
            }
            filtersRepository.setFilters(proposalTypesFilters)
        }

        viewState.addFilters(proposalTypesFilters, "Виды сообщений")
    }


    private fun loadLocationFilters() {
        locationFilters = filtersRepository.getFilters(13)

        // Unlike the other loads, no defaults are created, and an empty list adds no section.
        if (locationFilters.isNotEmpty())
            viewState.addFilters(locationFilters, "Местоположение")
    }
    
    
    private fun loadProposalStatusFilters() {
        // A null result skips the section; an empty result is seeded from the proposal statuses
        // with type 3 and saved.
        proposalStatusFilters = (filtersRepository.getFilters(3) ?: return)

        if (proposalStatusFilters.isEmpty()) {
            for (filter in filtersRepository.getProposalStatus()) {
                proposalStatusFilters.add(ContentFilter(filter.id, 3, filter.name))
            }
            filtersRepository.setFilters(proposalStatusFilters)
        }

        viewState.addFilters(proposalStatusFilters, "Статусы сообщений")
    }

    /**
     * Adds one attribute per group, with the selected names joined by commas, for example "A, B";
     * a group with no selected filter adds nothing.
     */
    private fun setEventAttribute(filterType: Int, attrs: StatAttr) {
        when (filterType) {
            1 -> {
                val filters = proposalCategoriesFilters.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("категории сообщений", filters.joinToString())
            }

            2 -> {
                val filters = proposalTypesFilters.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("виды сообщений", filters.joinToString())
            }

            3 -> {
                val filters = proposalStatusFilters.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("статусы сообщений", filters.joinToString())
            }

            13 -> {
                val filters = locationFilters.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("Местоположение", filters.joinToString())
            }

            // Codes 4, 14 and 15 all read the same list, because loadFeedCategoriesFilters keeps
            // types 14 and 15 together.
            4, 14, 15 -> {
                val filters = feedCategoriesFilters.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("категории новостей и опросов", filters.joinToString())
            }

            5, 6 -> {
                val filters = feedAllContentFiltersActivity.filter {it.state}.map { it.name }
                if (filters.isEmpty()) return
                attrs.put("фильтры новостей и опросов", filters.joinToString())
            }
        }
    }
}
