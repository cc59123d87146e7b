/*
 * Fetches the main feed's data through IFeedRestApi and keeps some of it in memory. Per-widget
 * feeds are handed to SubRX observers, news and poll pages and widget lists come back as Singles
 * subscribed on the IO scheduler, and feed structure, widgets, bubbles and weather are suspend
 * calls run on Dispatchers.IO. The widget feed list is cached, and callers that arrive while it is
 * loading wait in a shared observer list, so they are all served by one request. Reloading the
 * feed structure empties the per-endpoint widget cache. News and poll page requests carry filter
 * parameters read from the local content-filter storage.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.jkh.JkhMergeFeed
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.widget.ContestFeed
import info.raldevex.ko.data.model.rest.widget.DirectLineFeed
import info.raldevex.ko.data.model.rest.widget.EventsFeed
import info.raldevex.ko.data.model.rest.widget.GovernorFeed
import info.raldevex.ko.data.model.rest.widget.GradPlansFeed
import info.raldevex.ko.data.model.rest.widget.JkhCounterFeed
import info.raldevex.ko.data.model.rest.widget.JkhPaymentFeed
import info.raldevex.ko.data.model.rest.widget.Kuzbass300Feed
import info.raldevex.ko.data.model.rest.widget.MayorFeed
import info.raldevex.ko.data.model.rest.widget.MyVillageFeed
import info.raldevex.ko.data.model.rest.widget.NewsFeed
import info.raldevex.ko.data.model.rest.widget.OrganizationsFeed
import info.raldevex.ko.data.model.rest.widget.PetitionFeed
import info.raldevex.ko.data.model.rest.widget.PollsFeed
import info.raldevex.ko.data.model.rest.widget.ProposalsFeed
import info.raldevex.ko.data.model.rest.widget.PulseFeed
import info.raldevex.ko.data.model.rest.widget.ReferralContestFeed
import info.raldevex.ko.data.model.rest.widget.VoteMKDFeed
import info.raldevex.ko.data.model.rest.widget.WidgetFeed
import info.raldevex.ko.data.model.rest.widget.WorkMapsFeed
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.common.exception.bodyOrThrow
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.presentation.main.feed.models.NewsList
import info.raldevex.ko.presentation.main.feed.models.PollsList
import info.raldevex.ko.presentation.views.Stories.Story
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class FeedRepository(
    private val api: IFeedRestApi,
    private val filterStorage: IContentFilterLocalStorage
) : BaseRepository(), IFeedRepository {
    
    /**
     * This loader and the ones after it up to loadPolls pass the matching api Single, together
     * with the caller's observer, to standardIO, with no caching or change to the data here.
     */
    override fun loadPulse(observer: SubRX<PulseFeed>) {
        api.loadPulse().standardIO(observer)
    }

    override fun loadEvents(observer: SubRX<EventsFeed>) {
        api.loadEvents().standardIO(observer)
    }

    override fun loadStories(observer: SubRX<List<Story>>) {
        api.loadStories().standardIO(observer)
    }

    override fun loadJkhCounters(observer: SubRX<JkhCounterFeed>) {
        api.loadJkhCounters().standardIO(observer)
    }

    override fun loadJkhMerge(observer: SubRX<JkhMergeFeed>) {
        api.loadJkhMerge().standardIO(observer)
    }

    override fun loadJkhPayments(observer: SubRX<JkhPaymentFeed>) {
        api.loadJkhPayments().standardIO(observer)
    }

    override fun loadMayor(observer: SubRX<MayorFeed>) {
        api.loadMayor().standardIO(observer)
    }

    override fun loadMyVillage(observer: SubRX<MyVillageFeed>) {
        api.loadMyVillage().standardIO(observer)
    }

    override fun loadNews(observer: SubRX<NewsFeed>) {
        api.loadNews().standardIO(observer)
    }

    override fun loadContest(observer: SubRX<ContestFeed>) {
        api.loadContest().standardIO(observer)
    }

    override fun loadReferralContest(observer: SubRX<ReferralContestFeed>) {
        api.loadReferralContest().standardIO(observer)
    }

    override fun loadDirectLines(observer: SubRX<DirectLineFeed>) {
        api.loadDirectLines().standardIO(observer)
    }

    override fun loadGovernor(observer: SubRX<GovernorFeed>) {
        api.loadGovernor().standardIO(observer)
    }

    override fun loadPetition(observer: SubRX<PetitionFeed>) {
        api.loadPetition().standardIO(observer)
    }

    override fun loadKuzbass300(observer: SubRX<Kuzbass300Feed>) {
        api.loadKuzbass300().standardIO(observer)
    }

    override fun loadOrganizations(observer: SubRX<OrganizationsFeed>) {
        api.loadOrganizations().standardIO(observer)
    }

    override fun loadGradPlans(observer: SubRX<GradPlansFeed>) {
        api.loadGradPlans().standardIO(observer)
    }

    override fun loadWorkMaps(observer: SubRX<WorkMapsFeed>) {
        api.loadWorkMaps().standardIO(observer)
    }

    override fun loadProposals(observer: SubRX<ProposalsFeed>) {
        api.loadProposals().standardIO(observer)
    }

    override fun loadPolls(observer: SubRX<PollsFeed>) {
        api.loadPolls().standardIO(observer)
    }

    override fun loadVoteMkd(observer: SubRX<VoteMKDFeed>) {
        Single.create<VoteMKDFeed> {  emitter ->
                TODO("Пока не реализовано заполнение модели")
            }.standardIO(
            observer
        )
    }

    /**
     * Every caller is added to feedsObservers first, and all waiting observers are then served
     * together by one of three paths: the cache, a new request, or, while a request is already in
     * flight, that request's callback.
     */
    override fun loadWidgetFeed(observer: SubRX<List<WidgetFeed>>, isUpdate: Boolean) {
        synchronized(feedsObservers) {
            feedsObservers.add(observer)

            // While a request is active nothing more happens here, so the observer just added is
            // notified when the in-flight request completes, even if isUpdate is true.
            if (!isActiveFeedRequest.get()) {
                // A cached list is reused unless the caller asks for an update; the first call, or
                // any call with isUpdate set, goes to the network.
                if (feedCache != null && isUpdate.not()) {
                    feedCache?.let {
                        feedsObservers.forEach { rx ->
                            rx.onComplete(it)
                        }
                        feedsObservers.clear()
                    }
                }

                else {
                    // The flag is set before the request starts, so callers that arrive meanwhile
                    // only queue their observers instead of starting a second request.
                    isActiveFeedRequest.set(true)
                    api.loadWidgetFeed().standardIO(
                        SubRX<List<WidgetFeed>> { data, e ->
                            isActiveFeedRequest.set(false)

                            // A successful result replaces the cache and reaches every waiting
                            // observer, not only the one that started the request.
                            if (data != null) {
                                feedCache = data
                                feedsObservers.forEach { rx ->
                                    rx.onComplete(data)
                                }
                            }

                            // On failure the cache is left untouched, so a later non-update call
                            // can still be served the previous list.
                            if (e != null) {
                                feedsObservers.forEach { rx ->
                                    rx.onError(e)
                                }
                            }

                            // Observers are cleared after notification in all cases, so if both
                            // data and e are null, the waiting observers are dropped without any
                            // call.
                            feedsObservers.clear()
                        })
                }

            }
        }

    }

    /**
     * The Single is returned unsubscribed, and the caller chooses where to observe it; this also
     * holds for the other Single-returning loaders below.
     */
    override fun loadWidgetDirectLine(id: Int): Single<DirectLine> {
        return api.loadWidgetDirectLine(id)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The paging methods delegate to the private builders at the end of the class, which add the
     * filter query parameters.
     */
    override fun loadLastPolls(): Single<PollsList> {
        return loadLastPollsList()
    }

    override fun loadMorePolls(date: Date): Single<PollsList> {
        return loadMorePollsList(date)
    }

    override fun loadLastNews(): Single<NewsList> {
        return loadLastNewsList()
    }

    override fun loadMoreNews(date: Date): Single<NewsList> {
        return loadMoreNewsList(date)
    }

    override fun loadWidgetUrbanObjects(): Single<List<UrbanObject>> {
        return api.loadWidgetUrbanObjects()
            .subscribeOn(Schedulers.io())
    }

    override fun loadWidgetOrganizations(): Single<List<Organization>> {
        return api.loadWidgetOrganizations()
            .subscribeOn(Schedulers.io())
    }

    //region Widget View Caches
    /** Кэш контроллеров, по которым отрисовываются виджеты */
    private var feedCache : List<WidgetFeed>? = null
    /**
     * True only between the start of a widget feed request and its callback; it decides whether a
     * new call joins the pending request.
     */
    private val isActiveFeedRequest = AtomicBoolean()

    /**
     * Observers waiting for the widget feed; access from loadWidgetFeed is guarded by
     * synchronizing on this list.
     */
    private val feedsObservers = arrayListOf<SubRX<List<WidgetFeed>>>()
    //endregion

    //region Feed structure
    private var structureCache: FeedStructureController? = null
    /**
     * Widgets keyed by their endpoint URL; loadFeedStructure empties it whenever it fetches a new
     * structure.
     */
    private val widgetsCache = HashMap<String, FeedWidget>()

    /**
     * With needUpdate false and a cached structure, the cache is returned without a network call;
     * otherwise the structure is fetched, stored, and the widget cache is cleared.
     */
    override suspend fun loadFeedStructure(needUpdate: Boolean): FeedStructureController = withContext(Dispatchers.IO) {
        (if (needUpdate) null else structureCache) ?: api.loadFeedStructure().apply {
            structureCache = this
            // Clearing here makes the next loadFeedWidget call for any endpoint fetch again rather
            // than return a widget cached against the previous structure.
            widgetsCache.clear()
        }
    }

    /**
     * The network is used when needUpdate is set or the URL has no entry; the response is
     * unwrapped with bodyOrThrow, and if that throws, the apply block does not run and the cache
     * stays unchanged.
     */
    override suspend fun loadFeedWidget(endpointUrl: String, needUpdate: Boolean): FeedWidget = withContext(Dispatchers.IO) {
        (if (needUpdate || !widgetsCache.containsKey(endpointUrl)) null else widgetsCache[endpointUrl]) ?: api.loadFeedWidget(endpointUrl).bodyOrThrow().apply {
            widgetsCache.remove(endpointUrl)
            widgetsCache[endpointUrl] = this
        }
    }

    /**
     * Bubble loading and the two bubble actions are not cached; each call goes straight to the api
     * on the IO dispatcher.
     */
    override suspend fun loadBubble(endpointUrl: String): FeedBubblesController.Item = withContext(Dispatchers.IO) {
        api.loadBubble(endpointUrl)
    }

    override suspend fun markBubbleViewed(id: String): Boolean = withContext(Dispatchers.IO) {
        api.markBubbleViewed(id)
    }

    override suspend fun burstBubble(id: String): Boolean = withContext(Dispatchers.IO) {
        api.burstBubble(id)
    }

    //endregion

    //region Weather

    private var weatherCache: FeedWeather? = null

    /**
     * needUpdate always fetches and overwrites the cache; otherwise the cached weather is
     * returned, and the first call fetches it; a failed fetch leaves the previous value in place.
     */
    override suspend fun loadWeather(needUpdate: Boolean): FeedWeather = withContext(Dispatchers.IO) {
        if (needUpdate) {
            api.loadWeather().apply { weatherCache = this }
        } else {
            (weatherCache ?: api.loadWeather().apply { weatherCache = this })
        }
    }

    //endregion

    private fun loadLastPollsList(): Single<PollsList> {
        // The first-page builders differ from the paging ones only in the latestDate value; the
        // paging ones send the formatted date of the given Date.
        val params = HashMap<String, String>().apply {
            put("latestDate", "")
        }
        // Polls use filter type 15 and news uses 14 when the checked category filters are
        // collected.
        fillQueryFilterParams(params, 15)
        return api.loadPolls(params)
            .subscribeOn(Schedulers.io())
    }

    private fun loadMorePollsList(date: Date): Single<PollsList> {
        val params = HashMap<String, String>().apply {
            put("latestDate", formatDate(date))
        }
        fillQueryFilterParams(params, 15)
        return api.loadPolls(params)
            .subscribeOn(Schedulers.io())
    }

    private fun loadLastNewsList(): Single<NewsList> {
        val params = HashMap<String, String>().apply {
            put("latestDate", "")
        }
        fillQueryFilterParams(params, 14)
        return api.loadNewsList(params)
            .subscribeOn(Schedulers.io())
    }

    private fun loadMoreNewsList(date: Date): Single<NewsList> {
        val params = HashMap<String, String>().apply {
            put("latestDate", formatDate(date))
        }
        fillQueryFilterParams(params, 14)
        return api.loadNewsList(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adds parameters to the given map in place and returns that same map, so the callers ignore
     * the return value.
     */
    private fun fillQueryFilterParams(queryParams: java.util.HashMap<String, String>, filterType: Int) : java.util.HashMap<String, String> {
        queryParams.apply {
            // A filter missing from storage counts as false, so both flags are always sent, either
            // as "true" or "false".
            put("isImportant", (filterStorage.filter(5, 2147483646)?.state ?: false).toString())
            put("isMyPolls", (filterStorage.filter(6, 2147483645)?.state ?: false).toString())
            // Only filters of the requested type whose state is on are sent as categories.
            val checked = arrayListOf<ContentFilter>()
                 filterStorage.filters(filterType).forEach { filter ->
                if (filter.state) {
                    checked.add(filter)
                }
            }
            // The categories key is left out when no filter is checked; for checked filters with
            // ids 3 and 7 the value is "3,7".
            if (checked.isNotEmpty()) {
                put("categories", checked.joinToString(",") { it.id.toString() })
            }
        }

        return queryParams
    }

    companion object {
        private const val KEY_FEED_STRUCTURE_CACHE = "KEY_FEED_STRUCTURE_CACHE"
    }

}
