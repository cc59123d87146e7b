/*
 * Runs an events list screen split into tabs (all, main, local, extra), each backed by a lazily
 * built EventsProvider that pages through repository loads and calls back into loadAll, loadMain,
 * loadLocal or loadExtra. Each of those draws a fresh request index, and addEvents drops any
 * response whose index is no longer the newest, so only the latest request reaches the view. Date
 * filter tabs, the date picker, tags and the filter-state subject all lead to loadEvents or to
 * runLastRequest, which debounces reloads on App.timer. selectedType, tags, needUpdate and
 * allCountEvents are shared state read by the load paths when they run.
 */
package info.raldevex.ko.presentation.events.list.main

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.events.filters.EventFiltersView
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class EventsPresenter @Inject constructor(
    private val filtersRepository: FiltersRepository,
    private val eventsRepository: IEventsRepository,
    private val onboardingRepository: IOnboardingRepository,
    private val profileInteracting: IProfileInteracting,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") private val subjectFilterState: PublishSubject<Boolean>
) : AEventsPresenter<IEventsView>(eventsRepository),
    EventsProvider.IDistributorLoad {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun clearFilter(instance: FiltersRepository, isAll: Boolean = false) {
            instance.setDatePickerFilter(null as DatePickerFilter?)
            if (isAll) {
                instance.clearFilters()
            } else {
                instance.getFilters(ContentFilter.TYPE_EVENT_DATE).onEach { it.state = false }.also {
                    instance.setFilters(it)
                }
            }
        }

        /**
         * Debounce delay in milliseconds used by runLastRequest when no delay is passed.
         */
        private const val LAST_REQUEST_DELAY = 1000L
        /**
         * Storage key set to true by toStorage when the events-first onboarding is shown.
         */
        private const val EVENT_ONBOARDING_COUNTER = "EVENT_ONBOARDING_COUNTER"
    }

    /**
     * id is used both as the view's tab id and as the tabId stamped on each loaded event;
     * UNDEFINED has no provider, so getProvider throws for it.
     */
    enum class EventsType(val id: Int, val title: String = "") {
        UNDEFINED(-1),
        ALL(0, "Все"),
        MAIN(1, "Главные"),
        LOCAL(2, "Местные"),
        EXTRA(3, "extra");
    }

    /**
     * Running count of events in the view: reset on a fresh first page, increased on appends, read
     * by finalAction.
     */
    private var allCountEvents = 0
    /**
     * Pending debounced reload; each runLastRequest cancels it and replaces it.
     */
    private var goLastRequestTask: TimerTask? = null
    /**
     * Set by updateEvents and sent as updateCache with every load until a response arrives and
     * onLoadEvents clears it.
     */
    private var needUpdate = false
    private var tagCache: List<EventTag>? = null
    /**
     * Makes sure the extra tab is added at most once, however many first pages carry a title.
     */
    private var hasExtraTab = false
    private var filterStateDisposable: Disposable? = null

    /**
     * Selected tags whose names go with every load, a null name becoming an empty string; null
     * means no tag filter.
     */
    var tags: List<EventTag>? = null

    /**
     * Like feedback is shown only when the event is not yet liked. Once followStatus answers,
     * isLiked takes follows.itsMe, onSuccess runs and the favourite icon is refreshed.
     */
    val onLikeCLick: (Event, () -> Unit) -> Unit = { event, onSuccess ->
        if (!event.isLiked) {
            viewState.showOnLike()
        }
        repository.followStatus(SubRX<Follows> { follows, e ->
            follows?.let {
                StatHelper.logStat(
                    if (it.itsMe) "Избранное. Добавил событие в раздел МП "
                    else "Избранное. Удалил событие из раздела МП ",
                    statAttr
                )
                event.isLiked = it.itsMe
                onSuccess()
                setIsFavorite()
            }
            e.logStackTrace()
        }, event, true)
    }

    /**
     * Changed by loadByType, by selectTabById when its callback flag is true, and once by
     * initSelectedTabById.
     */
    private var selectedType: EventsType = EventsType.UNDEFINED
        set(value) {
            field = value
        }

    /**
     * Incremented once per provider load; its current value marks the only request whose response
     * is shown.
     */
    private val requestIndex = AtomicInteger()

    private fun provider(tag: String, vararg types: EventsType): EventsProvider {
        // Each provider gets the name "distributor-" plus the tag, its type list, this presenter
        // as loader and finalAction.
        return EventsProvider("distributor-$tag", types.toList(), this, finalAction)
    }

    // Main distributor
    private val mainDistributor: EventsProvider by lazy {
        // Lazy, so a provider is built only when getProvider first asks for its type.
        provider("main", EventsType.MAIN, EventsType.LOCAL)
    }

    // Local distributor
    private val localDistributor: EventsProvider by lazy {
        provider("local", EventsType.LOCAL, EventsType.MAIN)
    }

    // All distributor
    private val allDistributor: EventsProvider by lazy {
        provider("all", EventsType.ALL)
    }

    // Extra distributor
    private val extraDistributor: EventsProvider by lazy {
        provider("extra", EventsType.EXTRA)
    }

    /**
     * Tapping the tab resets that type's provider, turns infinite loading off and loads its page
     * 1; without a title the enum title is used.
     */
    private fun createTab(type: EventsType, title: String? = null): CustomToggleButtonGroup.Button =
        CustomToggleButtonGroup.Button(title ?: type.title, {
            getProvider(type).reset()
            viewState.setInfinite(false)
            loadByType(type)
        }, type.id)

    /**
     * Returns null for an unknown id, and callers then do nothing.
     */
    private fun eventsTypeById(id: Int): EventsType? = EventsType.values().find { it.id == id }

    private val statAttr = StatAttr().put("источник", "Раздел афиша. Список")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every emission reloads page 1 of the selected type; the subscription is disposed in
        // onDestroy.
        filterStateDisposable = subjectFilterState
            .subscribe {
                loadEvents()
            }
        // Only three tabs are made here; EXTRA is inserted later by loadAllEvents when a response
        // names it.
        viewState.setTabs(listOf(
            createTab(EventsType.ALL),
            createTab(EventsType.MAIN),
            createTab(EventsType.LOCAL)
        ))
        loadTags()
        initFilters()
        loadOnboardings()
    }

    override fun onDestroy() {
        filterStateDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Runs on every attach: the selected type is set only the first time, and isFirstAttach
     * decides whether the view's selection callback is invoked or the tab is only marked.
     */
    override fun attachView(view: IEventsView?) {
        super.attachView(view)
        loadFilterTabs()

        initSelectedTabById(EventsType.ALL.id)
        selectTabById(selectedType.id, isFirstAttach())
    }

    fun initSelectedTabById(id: Int) {
        // Only acts while no type is chosen, so later calls keep the current tab.
        if (selectedType == EventsType.UNDEFINED) {
            eventsTypeById(id)?.let {
                selectedType = it
            }
        }
    }

    fun setIsFavorite() {
        repository.getIsFavorite(SubRX { t, e ->
            t?.let {
                // A null status shows the icon as not favourite.
                viewState.setFavoriteIcon(it.getStatus() ?: false)
            }
            e.logStackTrace()
        })
    }

    private fun selectTabById(id: Int, invokeCallback: Boolean) {
        eventsTypeById(id)?.let {
            // loadByType passes false because it has already set selectedType itself.
            if (invokeCallback)
                selectedType = it
            viewState.selectTabById(it.id, invokeCallback)
        }
    }

    fun updateEvents() {
        needUpdate = true
        loadEvents()
    }

    /**
     * Page 1 resets the current provider and disables infinite loading before loading;
     * resetFilters also clears the date picker and date filter tabs. For example loadEvents()
     * reloads page 1 of selectedType.
     */
    fun loadEvents(page: Int = 1, resetFilters: Boolean = false) {
        if (page == 1) {
            getProvider().reset()
            viewState.setInfinite(false)
        }

        if (resetFilters) {
            resetSelectedDateInterval()
            resetDaysFilter()
        }

        loadByType(selectedType, page)
    }

    fun loadOnboardingEnableNotifications() {
        // Errors are ignored; only a received model is shown.
        onboardingRepository.getOnboarding(SubRX { model, e ->
            model?.let {
                viewState.showOnboarding(it, "switch-pushy")
            }
        }, "switch-pushy")
    }

    fun countActiveFilters(): Int {
        return filtersRepository.getActiveFiltersCounter()
    }

    private fun initFilters() {
        // Dates are stored as milliseconds; a null or non-positive value is shown as no date.
        filtersRepository.getDatePickerFilter()?.let { filter ->
            viewState.setDateRange(
                filter.firstDate?.takeIf { it > 0 }
                    ?.let { Date(it) }, filter.secondDate?.takeIf { it > 0 }
                    ?.let { Date(it) })
        }
    }

    /**
     * Cancelling and purging the old task means taps 300 ms apart give one load, 1000 ms after the
     * last tap. selectedType is read when the task runs, not when it is scheduled, and App.post
     * carries the load off the timer thread.
     */
    fun runLastRequest(delay: Long = LAST_REQUEST_DELAY) {
        goLastRequestTask?.let {
            it.cancel()
            App.timer.purge()
        }

        goLastRequestTask = object : TimerTask() {
            override fun run() {
                App.post { loadByType(selectedType) }
            }
        }.also {
            App.timer.schedule(it, delay)
        }
    }

    /**
     * The picked range and the date filter tabs exclude each other, so setting a range switches
     * the tabs off; no reload is started here.
     */
    fun onSelectedDateInterval(start: Date, end: Date) {
        filtersRepository.setDatePickerFilter(DatePickerFilter(start.time, end.time))
        resetDaysFilter()
    }

    fun resetSelectedDateInterval() {
        filtersRepository.setDatePickerFilter(null as DatePickerFilter?)
        viewState.setDateRange(null, null)
    }

    /**
     * A spinner covers the request; on failure the error is shown and its retry hook re-runs
     * loadStories.
     */
    fun loadStories() {
        viewState.wait(true)
        eventsRepository.loadStories(SubRX { list, e ->
            viewState.wait(false)
            list?.let {
                viewState.loadStories(it)
            }
            e?.let {
                viewState.showError(errorProcessing(it))
                it.retry { loadStories() }
            }
        })
    }

    private fun resetDaysFilter() {
        // Switches every date filter off, saves them and rebuilds the filter tabs so the view
        // matches.
        filtersRepository.getFilters(ContentFilter.TYPE_EVENT_DATE).onEach { it.state = false }
            .also { filtersRepository.setFilters(it) }
        loadFilterTabs()
    }

    private fun requestIndex(): Int {
        return requestIndex.incrementAndGet()
    }

    /**
     * Infinite loading is enabled only with more than two events shown, e.g. 2 keeps it off and 3
     * turns it on.
     */
    private val finalAction = {
        viewState.setInfinite(allCountEvents > 2)
    }

    /**
     * Each of these four draws a new request index. Retries in errorAction reuse the old one, so a
     * retry's result is dropped if another load started meanwhile.
     */
    override fun loadAll(page: Int, onLast: () -> Unit) =
        this.loadAllEvents(page, this.requestIndex(), onLast)

    override fun loadMain(page: Int, onLast: () -> Unit) =
        this.loadMainEvents(page, this.requestIndex(), onLast)

    override fun loadLocal(page: Int, onLast: () -> Unit) =
        this.loadLocalEvents(page, this.requestIndex(), onLast)

    override fun loadExtra(page: Int, onLast: () -> Unit) =
        this.loadExtraEvents(page, this.requestIndex(), onLast)

    private fun loadByType(type: EventsType, page: Int = 1) {
        // Selecting the tab without its callback avoids a second load, since this method loads
        // already.
        selectedType = type
        selectTabById(selectedType.id, false)

        getProvider(type).also {
            if (page == 1) it.reset()
            it.load(page)
        }
    }

    /**
     * Defaults to the selected type; UNDEFINED fails with an IllegalStateException.
     */
    private fun getProvider(type: EventsType = selectedType): EventsProvider =
        when (type) {
            EventsType.ALL -> allDistributor
            EventsType.MAIN -> mainDistributor
            EventsType.LOCAL -> localDistributor
            EventsType.EXTRA -> extraDistributor
            else -> error("Distributor undefined")
        }

    private fun loadAllEvents(page: Int, rqIndex: Int, onLast: () -> Unit) {
        viewState.wait(true)

        // Unfiltered list; on the first page a response's extraTabTitle inserts the EXTRA tab at
        // position 0, once.
        eventsRepository.loadEvents(
            SubRX { events, e ->
                viewState.wait(false)
                if (events != null) {
                    events.extraTabTitle?.let { title ->
                        if (page == 1 && !hasExtraTab) {
                            hasExtraTab = true
                            viewState.addTab(createTab(EventsType.EXTRA, title), 0)
                        }
                    }

                    onLoadEvents(events, rqIndex, onLast, EventsType.ALL)
                } else if (e != null) {
                    errorAction(EventsType.ALL, page, rqIndex, e, onLast)
                }
            },
            page,
            tags = tags?.map { it.name ?: "" },
            updateCache = needUpdate
        )
    }

    private fun loadMainEvents(page: Int, rqIndex: Int, onLast: () -> Unit) {
        viewState.wait(true)

        // Same request with isForYou set, feeding the MAIN tab.
        eventsRepository.loadEvents(
            SubRX { events, e ->
                viewState.wait(false)
                if (events != null) {
                    onLoadEvents(events, rqIndex, onLast, EventsType.MAIN)
                } else if (e != null) {
                    errorAction(EventsType.MAIN, page, rqIndex, e, onLast)
                }
            },
            page,
            tags = tags?.map { it.name ?: "" },
            isForYou = true,
            updateCache = needUpdate
        )
    }

    private fun loadLocalEvents(page: Int, rqIndex: Int, onLast: () -> Unit) {
        viewState.wait(true)

        // isForYou off and isRegional on, feeding the LOCAL tab.
        eventsRepository.loadEvents(
            SubRX { events, e ->
                viewState.wait(false)
                if (events != null) {
                    onLoadEvents(events, rqIndex, onLast, EventsType.LOCAL)
                } else if (e != null) {
                    errorAction(EventsType.LOCAL, page, rqIndex, e, onLast)
                }
            },
            page,
            tags = tags?.map { it.name ?: "" },
            isForYou = false,
            isRegional = true,
            updateCache = needUpdate
        )
    }

    private fun loadExtraEvents(page: Int, rqIndex: Int, onLast: () -> Unit) {
        viewState.wait(true)

        // isRegional only; events and error are handled independently here, not as either-or.
        eventsRepository.loadEvents(
            SubRX { events, e ->
                viewState.wait(false)
                events?.also {
                    onLoadEvents(it, rqIndex, onLast, EventsType.EXTRA)
                }
                e?.let {
                    errorAction(EventsType.EXTRA, page, rqIndex, it, onLast)
                }
            },
            page,
            tags = tags?.map { it.name ?: "" },
            isRegional = true,
            updateCache = needUpdate
        )
    }

    /**
     * needUpdate is cleared and onLast runs even when addEvents drops the response as superseded.
     */
    private fun onLoadEvents(events: Events, rqIndex: Int, onLast: () -> Unit, type: EventsType) {
        needUpdate = false
        events.data.forEach { it.tabId = type.id }
        addEvents(events, rqIndex)
        if (events.isLast) {
            onLast()
        }
    }

    private fun errorAction(
        type: EventsType, page: Int, rqIndex: Int, th: Throwable, onLast: () -> Unit
    ) {
        // Retries the same page with the same request index; UNDEFINED does nothing.
        th.retry {
            when (type) {
                EventsType.ALL -> loadAllEvents(page, rqIndex, onLast)
                EventsType.MAIN -> loadMainEvents(page, rqIndex, onLast)
                EventsType.LOCAL -> loadLocalEvents(page, rqIndex, onLast)
                EventsType.EXTRA -> loadExtraEvents(page, rqIndex, onLast)
                else -> {}
            }
        }
    }

    /**
     * Checks the current selectedType's provider, not the response's type.
     */
    private fun addEvents(events: Events, rqIndex: Int) {
        // Responses of superseded requests are dropped
        if (rqIndex != requestIndex.get())
            return

        // Example: page 1 with 10 events at provider start replaces the list and sets the count to
        // 10; page 2 with 10 more appends and gives 20.
        if (events.page == 1 && getProvider().isStart()) {
            allCountEvents = events.data.size
            viewState.setEvents(events)
        } else {
            allCountEvents += events.data.size
            viewState.addEvents(events)
        }
    }

    private fun loadTags() {
        // Tags load from the repository only once per presenter; later calls reuse the cache.
        if (tagCache != null) {
            setTagsToView(tagCache!!)
            return
        }

        eventsRepository.loadTags(SubRX { list, e ->
            list?.let {
                tagCache = it
                setTagsToView(it)
            }
            e?.printStackTrace()
        })
    }

    private fun loadFilterTabs() {
        val filters = filtersRepository.getFilters(ContentFilter.TYPE_EVENT_DATE)

        viewState.setFilterTabs(ArrayList<EventFiltersView.Tab>().apply {
            // At most three date filters become tabs, fewer if fewer exist.
            repeat(3.takeIf { filters.size >= 3 } ?: filters.size) {
                val filter = filters[it]
                add(EventFiltersView.Tab(filter.name) {
                    // Tabs act as a single choice: the tapped one toggles and every other is
                    // switched off, e.g. with B on, tapping A turns A on and B off. Turning one on
                    // also clears the date picker, and any tap schedules a debounced reload.
                    val state = !filter.state
                    filters.forEach { f -> f.state = false }
                    filter.state = state
                    filtersRepository.setFilters(filters)

                    if (state) {
                        StatHelper.logStat(
                            "События. Выбрал временной фильтр в шапке раздела (М)",
                            StatAttr().put("вид фильтра", filter.name)
                        )
                        resetSelectedDateInterval()
                    }
                    runLastRequest()
                }.also {
                    it.isSelected = filter.state
                })
            }
        })
    }

    private fun setTagsToView(tags: List<EventTag>) {
        // Until the first tap the list's own selection (the favourites) is the filter, and the list
        // loads again with it. Later the selection held in this.tags is copied onto the fresh list by
        // matching ids.
        if (this.tags == null && tags.any { it.selected }) {
            // A zero delay schedules the reload at once with these tags.
            this.tags = tags.filter { it.selected }
            runLastRequest(0)
        }
        this.tags?.forEach { tag ->
            tags.find { t -> t.id == tag.id }?.onSelected()
        }
        viewState.setTags(tags)
    }

    /**
     * Failures are only logged, so the next onboarding still runs.
     */
    private suspend fun showTagsChooseOnboarding() = try {
        val model = onboardingRepository.suspendGetOnboarding("favourite_events")
        viewState.showOnboarding(model, "favourite_events")
    } catch (e: Exception) {
        e.logStackTrace()
    }

    private suspend fun showEventsOnboarding() = try {
        // Shown only when the profile's openEvents is true; the storage key is written before the
        // view shows it.
        if (isShowEventsOnboard()) {
            val model = onboardingRepository.suspendGetOnboarding("events-first")
            toStorage(EVENT_ONBOARDING_COUNTER)
            viewState.showOnboarding(model, "events-first")
        } else Unit
    } catch (e: Exception) {
        e.logStackTrace()
    }

    private fun isShowEventsOnboard() =
        profileInteracting.getProfileWithoutRest()?.openEvents ?: false

    private fun toStorage(key: String) {
        App.storage.put(key, true).apply()
    }

    /**
     * Runs in presenterScope, showing the tags onboarding first and then the events onboarding,
     * one after the other.
     */
    private fun loadOnboardings() = presenterScope.launch {
        showTagsChooseOnboarding()
        showEventsOnboarding()
    }
}
