/*
 * Declares the callback-style events repository: each load or send method takes a SubRX observer
 * typed to its result instead of returning a value, while the suspend followStatus returns Follows
 * directly. Paging methods default to the first page, and most filter arguments default to null.
 */
package info.raldevex.ko.domain.repository.events

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.FavoriteStatus
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.presentation.views.Stories.Story
import soft.eac.appmvptemplate.common.rx.SubRX

interface IEventsRepository {
    /**
     * isViewsAndInner defaults to false while the other optional flags default to null, so callers
     * that omit it still pass a concrete value.
     */
    fun loadEvents(
        observer: SubRX<Events>,
        page: Int = 1,
        isRegional: Boolean? = null,
        isForYou: Boolean? = null,
        isViewsAndInner: Boolean? = false,
        updateCache: Boolean = false,
        tags: List<String>? = null,
        isLiked: Boolean? = null,
        filterDate: String? = null
    )

    fun loadSearchEvents(observer: SubRX<Events>, search: String? = null, page: Int = 1)
    fun loadEvent(observer: SubRX<Event>, eventId: Int)
    fun loadEventFeeds(observer: SubRX<List<Event>>, eventId: Int)
    fun loadStories(observer: SubRX<List<Story>>)
    fun loadTags(observer: SubRX<List<EventTag>>, isFavoriteTags: Boolean = false)
    /**
     * A call with only an observer resolves to this overload, because Kotlin prefers the candidate
     * that needs no default arguments; isFavoriteTags must be passed explicitly to reach the other
     * one.
     */
    fun loadTags(observer: SubRX<List<EventTag>>)
    suspend fun followStatus(eventId: Int, isLiked: Boolean? = null): Follows
    fun followStatus(observer: SubRX<Follows>, event: Event, isLiked: Boolean? = null)
    fun getEventShareInfo(observer: SubRX<ShareInfo>, eventId: Int, source: String? = null)
    fun loadFavouriteEvents(observer: SubRX<Events>, page: Int = 1)
    fun loadResortEvents(observer: SubRX<Events>, page: Int = 1)
    fun loadViewedEvents(observer: SubRX<Events>)
    fun sendTags(observer: SubRX<Boolean>, tagIds: List<Int>)
    fun getIsFavorite(observer: SubRX<FavoriteStatus>)
}
