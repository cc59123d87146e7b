/*
 * Declares the Single-returning REST contract that EventsRestApi implements over EventsApiService,
 * plus one suspend follow call.
 */
package info.raldevex.ko.domain.repository.events.rest

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.FavoriteStatus
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.presentation.views.Stories.Story
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface IEventsRestApi {
    /**
     * page has a default but comes before the required queryParams, so using the default needs a
     * named argument, as in loadEvents(queryParams = map), which sends page 1.
     */
    fun loadEvents(page: Int = 1, queryParams: Map<String, String>): Single<Events>
    fun loadSearchEvents(search: String? = null, page: Int = 1): Single<Events>
    fun loadEvent(eventId: Int): Single<Event>
    fun loadEventFeeds(eventId: Int): Single<List<Event>>

    fun loadStories(): Single<List<Story>>
    fun loadTags(): Single<List<EventTag>>
    //isFavoriteTags - флаг для определения, каллиться обычные или избранные теги
    fun loadEventTags(isFavoriteTags: Boolean): Single<List<EventTag>>
    fun followStatus(eventId: Int, type: String? = null): Single<Follows>
    /**
     * type comes first with a default, so eventId has to be named or type passed positionally, as
     * in followStatus(null, 7), which only this overload accepts since null is not an Int.
     */
    suspend fun followStatus(type: String? = null, eventId: Int): Follows
    fun getEventShareInfo(eventId: Int, source: String?): Single<ShareInfo>
    fun loadFavouriteEvents(page: Int): Single<Events>
    fun loadResortEvents(page: Int): Single<Events>
    fun loadViewedEvents(): Single<Events>
    fun sendFavoriteTags(tagIds: List<Int>): Single<Response<Void>>
    fun getIsFavorite() : Single<FavoriteStatus>
}
