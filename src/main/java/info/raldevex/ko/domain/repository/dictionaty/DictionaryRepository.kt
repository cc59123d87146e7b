/*
 * Downloads the dictionary and, before the observer sees the response, writes proposal types and
 * content filters to local storage. The response is converted group by group into ContentFilter
 * lists, and each list is tagged with one ContentFilter type constant. Each list is then saved
 * with updateCategoriesFilters under that same type. The writes run inside doOnSuccess, so they
 * finish before the success reaches the observer. If any write throws, RxJava turns it into an
 * error for the observer, and the later writes are skipped.
 */
package info.raldevex.ko.domain.repository.dictionaty

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.rest.DictionaryListResponse
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import javax.inject.Inject

class DictionaryRepository @Inject constructor(
    private var restApi: IDictionaryRestApi,
    private var typesLocalStorage: ITypesLocalStorage,
    private var contentFilterLocalStorage: IContentFilterLocalStorage
) : BaseRepository(), IDictionaryRepository {

    /**
     * Callers receive the full DictionaryListResponse, and the stored filters are only a side
     * effect. Callers therefore see the response only after every write below has succeeded.
     */
    override fun updateDictionary(observer: SubRX<DictionaryListResponse>) {
        restApi.getDictionaryList()

            .doOnSuccess { response ->
                typesLocalStorage.updateTypes(response.proposalTypes)

                // There is one list per filter type. The lists are filled first and saved
                // afterwards, so each storage call gets a complete list.
                val projectFilters = arrayListOf<ContentFilter>()
                val privateProposalFilters = arrayListOf<ContentFilter>()

                val newsFilters = arrayListOf<ContentFilter>()
                val pollsFilters = arrayListOf<ContentFilter>()

                val eventCategories = arrayListOf<ContentFilter>()
                val eventPayments = arrayListOf<ContentFilter>()
                val eventTimeFilter = arrayListOf<ContentFilter>()
                val eventDataFilter = arrayListOf<ContentFilter>()
                val eventCities = arrayListOf<ContentFilter>()

                // News, poll and proposal categories convert their ids with toInt() and carry only
                // a name. The event items below pass their ids directly and add shortName.
                response.newsCategories.forEach {
                    newsFilters.add(ContentFilter(id = it.id.toInt(), type = ContentFilter.TYPE_NEWS_CATEGORY, name = it.name))
                }
                response.pollsCategories.forEach {
                    pollsFilters.add(ContentFilter(id = it.id.toInt(), type = ContentFilter.TYPE_POLLS_CATEGORY, name = it.name))
                }
                response.proposalCategories.forEach {
                    projectFilters.add(ContentFilter(id = it.id.toInt(), type = ContentFilter.TYPE_PROPOSALS_CATEGORY, name = it.name))
                }
                response.privateProposalCategories.forEach {
                    privateProposalFilters.add(ContentFilter(id = it.id.toInt(), type = ContentFilter.TYPE_PRIVATE_PROPOSALS_CATEGORY, name = it.name))
                }

                // Each list is paired with its own type constant, and swapping a pair would store
                // filters under the wrong type.
                contentFilterLocalStorage.updateCategoriesFilters(newsFilters, ContentFilter.TYPE_NEWS_CATEGORY)
                contentFilterLocalStorage.updateCategoriesFilters(pollsFilters, ContentFilter.TYPE_POLLS_CATEGORY)
                contentFilterLocalStorage.updateCategoriesFilters(projectFilters, ContentFilter.TYPE_PROPOSALS_CATEGORY)
                contentFilterLocalStorage.updateCategoriesFilters(privateProposalFilters, ContentFilter.TYPE_PRIVATE_PROPOSALS_CATEGORY)

                // A missing position is stored as 0.
                response.eventCategories.forEach { category ->
                    eventCategories.add(
                        ContentFilter(
                            id = category.id,
                            type = ContentFilter.TYPE_EVENT_CATEGORY,
                            name = category.title,
                            shortName = category.shortName,
                            position = category.position ?: 0
                        )
                    )
                }
                // A null payment-type title becomes an empty name through orEmpty().
                response.eventPaymentTypes.forEach {
                    eventPayments.add(
                        ContentFilter(
                            id = it.id,
                            type = ContentFilter.TYPE_EVENT_TYPE,
                            name = it.title.orEmpty(),
                            shortName = it.shortName
                        )
                    )
                }

                // If the map has no "time" key, nothing is added, but the empty list is still
                // passed to updateCategoriesFilters below. The same holds for "date".
                response.eventFilters["time"]?.forEach {
                    eventTimeFilter.add(
                        ContentFilter(
                            id = it.id,
                            type = ContentFilter.TYPE_EVENT_TIME,
                            name = it.title,
                            shortName = it.shortName
                        )
                    )
                }

                response.eventFilters["date"]?.forEach {
                    eventDataFilter.add(
                        ContentFilter(
                            id = it.id,
                            type = ContentFilter.TYPE_EVENT_DATE,
                            name = it.title,
                            shortName = it.shortName
                        )
                    )
                }


                // locations get synthetic ids starting at 999
                response.proposalLocations.forEachIndexed { index, location ->
                    eventCities.add(
                        ContentFilter(
                            id = index + 999,
                            type = ContentFilter.TYPE_EVENT_LOCATION,
                            name = location.title,
                            shortName = location.shortName
                        )
                    )
                }

                // Event filters are saved only after the news, poll and proposal groups. An error
                // here leaves those earlier groups already written.
                contentFilterLocalStorage.updateCategoriesFilters(eventCategories, ContentFilter.TYPE_EVENT_CATEGORY)
                contentFilterLocalStorage.updateCategoriesFilters(eventPayments, ContentFilter.TYPE_EVENT_TYPE)
                contentFilterLocalStorage.updateCategoriesFilters(eventTimeFilter, ContentFilter.TYPE_EVENT_TIME)
                contentFilterLocalStorage.updateCategoriesFilters(eventDataFilter, ContentFilter.TYPE_EVENT_DATE)
                // Proposal locations are saved as event-location filters. For example, three
                // locations are stored with ids 999, 1000 and 1001.
                contentFilterLocalStorage.updateCategoriesFilters(eventCities, ContentFilter.TYPE_EVENT_LOCATION)
            }.standardIO(observer)
    }
}
