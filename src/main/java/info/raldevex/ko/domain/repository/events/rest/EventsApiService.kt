/*
 * Declares the Retrofit endpoints for events, tags, stories, follow and share under the v4 path.
 * Every call but one returns an RxJava Single, and followStatusSuspend is the coroutine
 * counterpart of followStatus on the same URL. Retrofit leaves null @Query arguments out of the
 * request. sendFavourite yields Response<Void>, so the caller reads the status code rather than a
 * body.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventsApiService {
    /**
     * The map is sent with encoded = true, so its keys and values go into the URL as given and
     * must already be URL-encoded; for page 2 and an entry of tags to a,b the query is
     * page=2&tags=a,b.
     */
    @GET("v4/events")
    fun loadEvents(
        @Query("page") page: Int,
        @QueryMap(encoded = true) queryParams: Map<String, String>

    ): Single<Events>

    @GET("v4/events/search")
    fun loadSearchEvents(
        @Query("query") search: String?,
        @Query("page") page: Int
    ): Single<Events>

    /*
        viewed
     */
    @GET("v4/events/viewed")
    fun loadViewedEvents(): Single<Events>

    /*
        favourites tags
     */
    @GET("v4/tags/favourites")
    fun loadFavouriteEventTags(): Single<List<EventTag>>

    @GET("v4/events/favouritesTags")
    fun loadFavouritesEvents(
        @Query("page") page: Int
    ): Single<Events>
    @GET("v4/resortEvents")
    fun loadResortEvents(
        @Query("page") page: Int
    ): Single<Events>
    /*
        update favourite
     */
    @PUT("v4/tags/favourites")
    fun sendFavourite(@Body ids: EventTagIds): Single<Response<Void>>

    @GET("v4/events/{id}")
    fun loadEvent(@Path("id") eventsId: Int): Single<Event>

    @GET("v4/events/{id}/feed")
    fun loadEventFeeds(@Path("id") eventsId: Int): Single<List<Event>>

    /**
     * The fixed screen=events query is part of the path literal, so it is sent on every call
     * without a parameter.
     */
    @GET("v4/stories?screen=events")
    fun loadStories(): Single<List<Story>>

    @GET("v4/events/tags")
    fun loadTags(): Single<List<EventTag>>

    /**
     * Maps to the same v4/events/tags URL as loadTags, so both return the same list.
     */
    @Deprecated("Была заглушка, стало дублирование")
    @GET("v4/events/tags")
    fun loadEventTags(): Single<List<EventTag>>

    @POST("v4/events/{id}/follow")
    fun followStatus(
        @Path("id") eventId: Int,
        @Query("type") type: String?
    ): Single<Follows>


    /**
     * Being suspend, it returns Follows directly and throws on a failed request instead of
     * emitting an error.
     */
    @POST("v4/events/{id}/follow")
    suspend fun followStatusSuspend(
        @Path("id") eventID: Int,
        @Query("type") type: String?
    ): Follows
    @GET("v4/events/{id}/share")
    fun getEventShareInfo(
       @Path("id") eventId: Int,
       @Query("source") source: String?
    ): Single<ShareInfo>

    @GET("v4/events/isFavorite")
    fun getIsFavorite(): Single<FavoriteStatus>
}
