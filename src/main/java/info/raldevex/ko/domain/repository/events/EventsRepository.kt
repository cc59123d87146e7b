/*
 * Serves event data by wrapping IEventsRestApi calls into Singles and handing them to standardIO
 * with the caller's SubRX observer. Paged event lists come from a query map that merges the call's
 * arguments with filters read from IContentFilterLocalStorage, and each result is cached in memory
 * per query and per page. A single event's flat comment list is rebuilt into threads, and each
 * comment is marked by comparing it with the author kept in IFeedLocalStorage. Most other methods
 * pass the REST Single straight through, and one suspend overload returns the follow state
 * directly.
 */
package info.raldevex.ko.domain.repository.events

import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.FavoriteStatus
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage
import info.raldevex.ko.presentation.views.Stories.Story
import io.reactivex.rxjava3.core.Single
import java.net.URLEncoder
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class EventsRepository @Inject constructor(
    private val rest: IEventsRestApi,
    private val filterStorage: IContentFilterLocalStorage,
    private val storage: IFeedLocalStorage,
) : BaseRepository(), IEventsRepository {

    /**
     * The outer key is the query string built in loadEventsWithQuery and the inner key is the page
     * number. Values are stored and handed out only through copy(), never as the instance received
     * from the network.
     */
    private val cacheEvents = ConcurrentHashMap<String, ConcurrentHashMap<Int, Events>>()

    override fun loadEvents(
        observer: SubRX<Events>,
        page: Int,
        isRegional: Boolean?,
        isForYou: Boolean?,
        isViewsAndInner: Boolean?,
        updateCache: Boolean,
        tags: List<String>?,
        isLiked: Boolean?,
        filterDate: String?,
    ) {
        // Passes every argument unchanged to loadEventsWithQuery, which does all of the query
        // building and caching.
        loadEventsWithQuery(
            observer,
            page,
            isRegional,
            isForYou,
            isViewsAndInner,
            updateCache,
            tags,
            isLiked,
            filterDate
        )
    }

    override fun loadSearchEvents(
        observer: SubRX<Events>,
        search: String?,
        page: Int
    ) {
        rest
            .loadSearchEvents(search, page)
            .standardIO(observer)
    }

    override fun loadStories(observer: SubRX<List<Story>>) {
        rest
            .loadStories()
            .standardIO(observer)
    }

    override fun loadViewedEvents(observer: SubRX<Events>) {
        rest
            .loadViewedEvents()
            .standardIO(observer)
    }

    override fun loadEvent(
        observer: SubRX<Event>,
        eventId: Int
    ) {
        // Rebuilds the comments before the event reaches the observer, so event.comments ends up
        // holding only top-level entries. When no author is stored, a default Author() is used for
        // the id comparison that sets each comment's itsMe.
        rest
            .loadEvent(eventId)
            .doOnSuccess { event ->
                val author = storage.getAuthor() ?: Author()
                val comments = event.comments ?: emptyList()
                val fixedComments: MutableList<Comment> = mutableListOf()
                // Take comments A (id 1, no parent), B (id 2, parent 1) and C (id 3, parent 2).
                // The result is [A], with B added as an answer to A and C as an answer to B,
                // because parents are searched in the whole original list and not only among
                // roots.
                comments.forEach { comment ->
                    comment.author?.itsMe = comment.author?.id == author.id

                    if (null == comment.parentCommentId?.toLong()) {
                        // Это root-comment, сам себя добавляет в отдельный список
                        fixedComments.add(comment)
                        // This return only moves on to the next comment.
                        return@forEach
                    }
                    // А здесь надо добавить ответом в parent-comment из списка'comments ??: []'
                    val parentCommentId = comment.parentCommentId?.toLong()
                    val rootComment =
                        comments.find { it.id == parentCommentId } // Нашли ROOT
                    if (null != rootComment) {
                        // Добавим этот comment (ответом) в найденный корень root
                        rootComment.addAnswers(comment)
                    } else {
                        // A reply whose parent is missing from the list stays at top level so it
                        // is still kept, and the missing parent is reported through ErrorReport.
                        fixedComments.add(comment)

                        ErrorReport.illegalState(
                            "Не найден род-й коммент #$parentCommentId для #${comment.id}"
                        )
                    }
                }

                // Replaces the list on the same event object that standardIO then passes on.
                event.comments = fixedComments
            }
            .standardIO(observer)
    }

    override fun loadEventFeeds(
        observer: SubRX<List<Event>>,
        eventId: Int
    ) {
        rest
            .loadEventFeeds(eventId)
            .standardIO(observer)
    }

    override fun followStatus(
        observer: SubRX<Follows>,
        event: Event,
        isLiked: Boolean?
    ) {
        // Any non-null isLiked, false included, selects "favorite", and only null selects
        // "interest".
        rest
            .followStatus(
                event.id,
                if (isLiked != null) "favorite" else "interest"
            )
            .standardIO(observer)
    }

    override suspend fun followStatus(
        eventId: Int,
        isLiked: Boolean?
    ): Follows {

        val followsState = if (isLiked != null) "favorite" else "interest"

        // The suspend REST overload takes the state before the event id, the reverse of the Rx
        // call above.
        return rest.followStatus(followsState, eventId)
    }

    override fun getEventShareInfo(
        observer: SubRX<ShareInfo>,
        eventId: Int,
        source: String?
    ) {
        rest
            .getEventShareInfo(
                eventId = eventId,
                source = source
            )
            .standardIO(observer)
    }

    override fun loadTags(
        observer: SubRX<List<EventTag>>,
        isFavoriteTags: Boolean
    ) {
        rest
            .loadEventTags(isFavoriteTags)
            .standardIO(observer)
    }

    override fun sendTags(
        observer: SubRX<Boolean>,
        tagIds: List<Int>
    ) {
        // Emits only the response's isSuccessful flag and drops the rest of the response.
        rest
            .sendFavoriteTags(tagIds)
            .map { it.isSuccessful }
            .standardIO(observer)
    }

    override fun loadFavouriteEvents(
        observer: SubRX<Events>,
        page: Int
    ) {
        rest
            .loadFavouriteEvents(page = page)
            .standardIO(observer)
    }

    override fun loadResortEvents(
        observer: SubRX<Events>,
        page: Int
    ) {
        rest
            .loadResortEvents(page = page)
            .standardIO(observer)
    }

    /**
     * This overload calls rest.loadTags with no favourite switch, unlike the overload above, which
     * calls loadEventTags.
     */
    override fun loadTags(observer: SubRX<List<EventTag>>) {
        rest.loadTags().standardIO(observer)
    }

    override fun getIsFavorite(observer: SubRX<FavoriteStatus>) {
        rest.getIsFavorite().standardIO(observer)
    }

    private fun loadEventsWithQuery(
        observer: SubRX<Events>,
        page: Int,
        isRegional: Boolean?,
        isForYou: Boolean?,
        isViewsAndInner: Boolean?,
        updateCache: Boolean,
        tags: List<String>?,
        isLiked: Boolean?,
        filterDate: String?
    ) {
        val queries = HashMap<String, String>()

        // joinToString with no separator argument puts ", " between tags, so [music, sport]
        // becomes "music, sport".
        if (!tags.isNullOrEmpty()) queries["tags"] = tags.joinToString()
        if (isForYou != null) queries["inner_events"] = isForYou.toString()
        if (isRegional != null) queries["is_regional"] = isRegional.toString()
        if (isLiked != null) queries["is_favorite"] = isLiked.toString()
        // Both false and null leave sort_by out.
        if (isViewsAndInner == true) queries["sort_by"] = "views_and_inner"

        // Stored filters apply only when no tags are given, so a tag query ignores the saved
        // filter state.
        if (tags.isNullOrEmpty()) {
            fillQueryFilterParams(queries)
        }

        // Set before the cache key is built, so a date's list has its own cache entry, and
        // overrides any start_date and end_date taken from the date picker; both ends get the same
        // value.
        if (filterDate != null) {
            URLEncoder.encode(filterDate)?.let {
                queries["start_date"] = it
                queries["end_date"] = it
            }
        }

        // The key lists entries as name/value pairs joined by commas, in the HashMap's iteration
        // order, so {is_regional=true} gives "is_regional/true". The page is not part of this key.
        val cacheQueryKey = queries
            .toList()
            .joinToString(",") { "${it.first}/${it.second}" }
        val cache = cacheEvents.getOrPut(cacheQueryKey) { ConcurrentHashMap() }

        // updateCache drops every cached page for this query, not just the requested one, and then
        // falls through to the network load.
        if (updateCache) {
            log("EVENTS[$cacheQueryKey] => CLEAR")
            cache.clear()
        } else cache[page]?.let { cachedEvent ->
            // Если данные уже были кэшированы
            Single
                .create<Events> { emitter ->
                    log("EVENTS[$cacheQueryKey] => From Cache[$page]")
                    // The cached page is emitted through its own Single so the observer is fed the
                    // same way as for a network result.
                    emitter.onSuccess(cachedEvent.copy())
                }
                .standardIO(observer)
            // Skips the network load below.
            return@loadEventsWithQuery
        }

        // Only a successful load is cached. An error reaches the observer and leaves the page
        // unset, so the next call tries the network again.
        rest.loadEvents(page, queries)
            .doOnSuccess { loadedEvents ->
                log("EVENTS[$cacheQueryKey] => Cached[$page]")
                cache[page] = loadedEvents.copy()
            }
            .standardIO(observer)
    }

    /**
     * Adds the stored filter state to the given map in place and returns that same map, and the
     * caller ignores the return value.
     */
    private fun fillQueryFilterParams(queryParams: HashMap<String, String>): HashMap<String, String> {
        // is_archive is set only when both the top toggle and its state are non-null.
        filterStorage.getEventTopToggle()?.state?.let {
            queryParams["is_archive"] = it.toString()
        }

        // Each filter group adds its key only when at least one filter of that type is switched
        // on, joining the shortName values with commas and no spaces.
        val categories = getFiltersWithState(ContentFilter.TYPE_EVENT_CATEGORY)
        if (categories.isNotEmpty()) queryParams["categories"] =
            categories.joinToString(",") { it.shortName() }

        val payments = getFiltersWithState(ContentFilter.TYPE_EVENT_TYPE)
        if (payments.isNotEmpty()) queryParams["payment_types"] =
            payments.joinToString(",") { it.shortName() }

        val times = getFiltersWithState(ContentFilter.TYPE_EVENT_TIME)
        if (times.isNotEmpty()) queryParams["time"] = times.joinToString(",") { it.shortName() }

        val dates = getFiltersWithState(ContentFilter.TYPE_EVENT_DATE)
        if (dates.isNotEmpty()) queryParams["date"] = dates.joinToString(",") { it.shortName() }

        // Picker bounds are stored as milliseconds, turned into a Date and formatted by
        // formatDate. Each end is set on its own, so only one may be present, and a filterDate set
        // later replaces both.
        filterStorage.getDatePickerFilter()?.firstDate?.let {
            queryParams.put(
                "start_date",
                formatDate(Date(it))
            )
        }
        filterStorage.getDatePickerFilter()?.secondDate?.let {
            queryParams.put(
                "end_date",
                formatDate(Date(it))
            )
        }

        return queryParams
    }

    private fun getFiltersWithState(filterType: Int): List<ContentFilter> {
        // Keeps only the filters of this type whose state is true.
        return filterStorage.filters(filterType).filter { it.state }
    }

    /**
     * Prints to standard output with the EvRep: prefix.
     */
    private fun log(msg: String) {
        println("EvRep: $msg")
    }

}
