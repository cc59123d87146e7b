/*
 * Implements IEventsRestApi by forwarding each call to the EventsApiService instance that
 * ABaseRestApi builds from the given IRestClient, adding only small argument changes. Every method
 * dereferences api with !!, so it has to be set before any call or a NullPointerException is
 * thrown.
 */
package info.raldevex.ko.domain.repository.events.rest

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.EventTagIds
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.FavoriteStatus
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.presentation.views.Stories.Story
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class EventsRestApi(
    client: IRestClient
) : ABaseRestApi<EventsApiService>(client), IEventsRestApi {

    override fun loadEvents(
            page: Int,
            queryParams: Map<String, String>
    ) =
            api!!.loadEvents(page, queryParams)

    override fun loadSearchEvents(search: String?, page: Int) =
            api!!.loadSearchEvents(search, page)

    override fun loadStories(): Single<List<Story>> =
            api!!.loadStories()

    override fun loadViewedEvents(): Single<Events> =
            api!!.loadViewedEvents()

    override fun loadEvent(eventId: Int): Single<Event> =
            api!!.loadEvent(eventId)

    override fun loadEventFeeds(eventId: Int): Single<List<Event>> =
            api!!.loadEventFeeds(eventId)
    /**
     * true reads the favourite tags endpoint; false uses the deprecated loadEventTags, which hits
     * the same URL as loadTags.
     */
    override fun loadEventTags(isFavoriteTags: Boolean): Single<List<EventTag>> =
            if (isFavoriteTags)
                api!!.loadFavouriteEventTags()
            else
                api!!.loadEventTags()

    /**
     * Both followStatus overloads post to the same endpoint; this one returns a Single, and the
     * overloads differ in parameter order (eventId, type here versus type, eventId below).
     */
    @Deprecated(message = "Use suspend version instead")
    override fun followStatus(eventId: Int, type: String?): Single<Follows> =
        api!!.followStatus(eventId, type)

    /**
     * Restores the service's eventId-then-type order before calling followStatusSuspend.
     */
    override suspend fun followStatus(type: String?, eventId: Int): Follows =
        api!!.followStatusSuspend(eventId,type)

    override fun getEventShareInfo(eventId: Int, source: String?): Single<ShareInfo> =
            api!!.getEventShareInfo(eventId, source)

    override fun loadFavouriteEvents(page: Int): Single<Events> =
        api!!.loadFavouritesEvents(page)

    override fun loadResortEvents(page: Int): Single<Events> =
        api!!.loadResortEvents(page)

    /**
     * Wraps the raw id list into EventTagIds as the request body; the Response<Void> result
     * carries only the status, and Retrofit emits it for error codes too, failing the Single only
     * on transport errors.
     */
    override fun sendFavoriteTags(tagIds: List<Int>): Single<Response<Void>> =
            api!!.sendFavourite(EventTagIds((tagIds)))

    override fun loadTags(): Single<List<EventTag>> =
            api!!.loadTags()

    override fun getIsFavorite(): Single<FavoriteStatus> = api!!.getIsFavorite()
}
