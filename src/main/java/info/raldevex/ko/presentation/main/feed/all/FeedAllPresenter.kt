/*
 * Drives the main all-feed screen: it builds the feed list, starts share flows, toggles likes and
 * favourites, and opens onboarding dialogs, all through the Moxy viewState. A load clears the list
 * and adds a stories placeholder. It then runs three independent requests, for stories, the widget
 * feed and the jkh merge widget. Each result is appended as it arrives, except that the
 * SynchronizedWidget made for each load holds the jkh block back until the widget list is in.
 * prepareWidgets turns widget responses into FeedItem rows and records the referral link and
 * contest flag that later share clicks and onboarding choices read. needRefreshContent is set by
 * the injected filter subject and cleared by each load, and it decides whether reattaching the
 * view reloads.
 */
package info.raldevex.ko.presentation.main.feed.all

import info.raldevex.ko.app.App
import info.raldevex.ko.app.Log
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.data.model.rest.widget.WidgetFeed
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.domain.common.OnboardingShareInfo
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.proposal.IProposalInteracting
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.main.feed.models.FeedItem
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Collaborators come through the constructor. subjectFilterState is a Boolean PublishSubject, so
 * only values emitted after onFirstViewAttach subscribes reach needRefreshContent.
 */
@PerActivity
@InjectViewState
@Deprecated("Под рефактор. Пока не удалять, т.к. оставили старую реализацию")
class FeedAllPresenter @Inject constructor(
    private val profileInteracting: IProfileInteracting,
    private var proposalInteracting: IProposalInteracting,
    private val interactor: IFeedInteractor,
    private val onboardingRepository: OnboardingRepository,
    val likesRepository: ILikesRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>,
    val eventsRepository: IEventsRepository
) :
    ABasePresenter<IFeedAllList>() {

    /**
     * Holds the subscription made in onFirstViewAttach so that onDestroy can dispose it and the
     * subject stops writing into this presenter.
     */
    private var filterStateDisposable: Disposable? = null

    companion object {
        const val IS_LIKE_CLICKED = "IS_LIKE_CLICKED"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWelcomeOnboarding()
        // Each emission only overwrites the flag and loads nothing. The value is read at the next
        // attachView, so emitting true while the view stays attached has no effect until it is
        // reattached.
        filterStateDisposable = subjectFilterState.subscribe {
            needRefreshContent = it
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that no late emission lands during teardown.
        filterStateDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Set by prepareWidgets when a referral_images widget carries a contest. While it is true,
     * loadAddAddressOnboarding skips its request. Nothing in this class sets it back to false.
     */
    private var isNeedShowContestOnboard: Boolean = false
    /**
     * Referral link from the latest contest or referral_contest widget processed.
     * onMainShareClicked copies it and onGuaranteePrizesClicked shares it. While it is null, the
     * main share button falls back to the app-share onboarding.
     */
    private var referrerLink: String? = null
    /**
     * Starts true so that the first attachView loads the feed. loadData clears it, and
     * subjectFilterState can set it again.
     */
    private var needRefreshContent = true

    /**
     * Key under which showGuaranteePrizeOnboard stores 1 in App.storage after showing that dialog.
     */
    private val GUARANTEE_PRIZES_COUNTER_KEY = "GUARANTEE_PRIZES_COUNTER_KEY"

    /**
     * Runs on every view attach, not only the first, so the reload checks below repeat each time
     * the view is attached again.
     */
    override fun attachView(view: IFeedAllList?) {
        super.attachView(view)
        // A null anywhere along profile, address, city or name gives an empty toolbar title
        // instead of failing.
        val cityName = profileInteracting.getProfileWithoutRest()?.address?.city?.name ?: ""
        viewState.showCityToolbar(cityName)
        // This flag is consumed so it forces only one update load, which also serves a pending
        // refresh (two loads would both append their widgets).
        if (RAMStorage.has("CONTEST_PROFILE_WAS_OPENED")) {
            loadData(true)
            RAMStorage.remove("CONTEST_PROFILE_WAS_OPENED")
        } else if (needRefreshContent) {
            loadData()
        }
    }

    /**
     * Sends isUpdate = true, which loadData forwards to interactor.loadWidgetFeed; the jkh merge
     * request receives it as well.
     */
    fun onRefresh() {
        loadData(true)
    }

    /**
     * Order matters here. clearData wipes the old rows before the stories placeholder (empty story
     * list, priority -1) is added, and only then do the three requests start, so every later
     * addToData appends to the fresh list. Stories, widgets and jkh can arrive in any order. The
     * SynchronizedWidget orders widgets and jkh; stories are not ordered.
     */
    fun loadData(isUpdate: Boolean = false) {
        needRefreshContent = false//указали что обновление произведено
        viewState.showLoadingProgress(true)
        viewState.clearData()
        viewState.addToData(
            mutableListOf(
                FeedItem(
                    "stories", null, null, null, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, emptyList(),
                    priority = -1
                )
            )
        )
        // A non-empty stories result adds one more stories row. An empty list, or an error that
        // retry gives up on, adds an empty list, which means nothing is added.
        loadStories {
            viewState.addToData(mutableListOf<FeedItem>().apply { if (it != null) add(it) })
        }
        // One holder per load, shared only by the two callbacks below, so a slower earlier load
        // can't pair its half with this load's half.
        val synchronizedWidget = SynchronizedWidget()
        loadWidgetsFeed(isUpdate) {
            // Called after prepareWidgets has already run inside loadWidgetsFeed, so
            // isNeedShowContestOnboard reflects this feed when the address onboarding decides
            // whether to ask. Both onboarding requests run on every successful widget load.
            loadAddAddressOnboarding()
            loadContestOnboard()
            fixPriority(it)
            synchronizedWidget.widgetList = it
            onObjectReady(synchronizedWidget)
            // The spinner is hidden only by a successful widget feed; stories and jkh results
            // don't touch it.
            viewState.showLoadingProgress(false)
        }
        loadJkhMergeWidget(isUpdate) {
            // The jkh block is a header row that takes the merge widget's priority, followed by
            // the merge item itself.
            synchronizedWidget.jkhList = mutableListOf(
                FeedItem(
                    "FEED_ITEM_JLH_WIDGET_HEADER",
                    priority = it.priority
                ),
                it
            )
            onObjectReady(synchronizedWidget)
        }
    }

    /**
     * On success, a non-empty list becomes a stories FeedItem with priority -1 and an empty list
     * becomes null. On failure the error is shown and handed to retry. If retry returns true, the
     * callback is left to the repeated loadStories. If it returns false, the callback gets null at
     * once so the caller is not left waiting.
     */
    fun loadStories(call: (FeedItem?) -> Unit) {
        interactor.loadStories(SubRX { it, e ->
            it?.let {
                call(
                    if (it.isNotEmpty()) FeedItem(
                        "stories", null, null, null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, it,
                        priority = -1
                    ) else null
                )
            } ?: run {
                e?.also {
                    viewState.showError(errorProcessing(it))
                    if (!retry(it) { loadStories(call) }) {
                        call(null)
                    }
                }
            }
        })
    }

    /**
     * Only a successful response calls back, with an item that carries feed.jkhMerge and
     * feed.getPriority(). On error the message is shown and retry may repeat the request. If that
     * never succeeds, jkhList stays null and onObjectReady adds no jkh rows.
     */
    private fun loadJkhMergeWidget(isUpdate: Boolean, call: (FeedItem) -> Unit) {
        interactor.loadJkhMerge(SubRX { feed, e ->
            feed?.also {
                call(
                    FeedItem(
                        "jkh_merge", null, null, null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, feed.jkhMerge,
                        priority = feed.getPriority()
                    )
                )
            }
            e?.also {
                viewState.showError(errorProcessing(it))
                retry(it) { loadJkhMergeWidget(isUpdate, call) }
            }
        })
    }

    private fun loadWidgetsFeed(isUpdate: Boolean, call: (List<FeedItem>) -> Unit) {
        // stopRefreshing runs for success and error alike, before the result is examined. A
        // success builds rows from the cached profile address through prepareWidgets. An error is
        // shown and handed to retry with the same isUpdate and callback, and the callback is not
        // invoked for it.
        interactor.loadWidgetFeed(SubRX { list, e ->
            viewState.stopRefreshing()
            list?.also {
                val toData = mutableListOf<FeedItem>()
                val addressWithoutRest = profileInteracting.getProfileWithoutRest()?.address
                prepareWidgets(it, addressWithoutRest, toData)
                call(toData)
            }
            e?.also {
                viewState.showError(errorProcessing(it))
                retry(it) {
                    loadWidgetsFeed(
                        isUpdate,
                        call
                    )
                }
            }
        }, isUpdate)
    }

    /**
     * Feed item types whose visibility event has already been logged. The list only grows, so each
     * type that has an event name is logged once per presenter instance.
     */
    private val lastVisible = mutableListOf<String>()

    /**
     * Only types matched in the when below are logged and remembered. The two jkh types share one
     * event name but are tracked separately, so showing both a header and a widget logs that name
     * twice.
     */
    fun onVisible(data: List<FeedItem>) {
        data.filter { !lastVisible.contains(it.type) }.forEach { item ->
            val eventName = when (item.type) {
                "FEED_ITEM_JLH_WIDGET" -> "Виджет \"ЖКХ\" отображен на экране (М)"
                "polls_widget" -> "Слайдер с опросами отображен в ленте (М)"
                "events" -> "Виджет \"События\" отображен на экране (М)"
                "my_village" -> "Виджет \"Моя деревня\" отображен на экране (М)"
                "guber" -> "Виджет \"Обращение Губернатора к 300 летию\" отображен на экране (М)"
                "works" -> "Виджет \"Состояние дома\" отображен на экране (М)"
                "directLine" -> "Виджет \"Прямая линия\" отображен на экране (М)"
                "FEED_ITEM_JLH_WIDGET_HEADER" -> "Виджет \"ЖКХ\" отображен на экране (М)"
                "messages_widget" -> "Слайдер с сообщениями отображен в ленте (М)"
                "urban_planning_widget_header" -> "Виджет \"Градостроительные планы\" отображен на экране (М)"
                "news_widget" -> "Слайдер с новостями отображен в ленте (М)"
                "organizations_widget_header" -> "Виджет \"Организации\" отображен на экране (М)"
                else -> null
            }
            // A type is remembered only after a name is found for it, so unknown types are
            // re-examined on every call without effect.
            eventName?.let {
                lastVisible.add(item.type)
                StatHelper.logStat(it)
            }
        }
    }

    /**
     * Turns server widgets into view rows in server order, keyed by shortName; unknown shortNames
     * are dropped and each row takes its widget's priority. Most branches add nothing when their
     * payload is null. resort, web_view_carousel, web_view, workmaps, deep_link_image and
     * vmkd_chat add a row even with a null payload, and jkh adds a header if none exists yet. A
     * null list leaves toData unchanged.
     */
    private fun prepareWidgets(
        widgets: List<WidgetFeed>?,
        addressWithoutRest: Address?,
        toData: MutableList<FeedItem>
    ) {
        if (widgets == null) return
        // Shared by jkh_counter and jkh, so one header row serves both and takes the priority of
        // whichever comes first. Example: [jkh_counter with 2 counters, jkh with 1 address] gives
        // header, counter, counter, address row, which is four rows. A jkh_counter with an empty
        // list opens no header.
        var jkhCounterTitleOpen = false
        widgets.forEach { widget ->
            when (widget.shortName) {
                "district_appeal" -> {
                    widget.mayor?.also {
                        toData.add(
                            FeedItem(
                                "mayor", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null,
                                it,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "jkh_counter" -> {
                    widget.jkhCounters?.also {
                        if (it.isNotEmpty()) {
                            //если ему пришли счетчики, то нужно показать заголовок
                            if (!jkhCounterTitleOpen) {
                                jkhCounterTitleOpen = true
                                toData.add(
                                    FeedItem(
                                        "FEED_ITEM_JLH_WIDGET_HEADER",
                                        priority = widget.priority
                                    )
                                )
                            }
                            // Each counter gets its own row, and all of them share the widget's
                            // priority.
                            it.forEach {
                                toData.add(
                                    FeedItem(
                                        "FEED_ITEM_JLH_COUNTER", null, null, null, null, null, null, null, null, null,
                                        null, false, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, it,
                                        priority = widget.priority
                                    )
                                )
                            }
                        }
                    }
                }

                "appeal" -> {
                    widget.guber?.also {
                        toData.add(
                            FeedItem(
                                "guber", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, it,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "events" -> {
                    widget.events?.also { events ->
                        toData.add(
                            FeedItem(
                                "events", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, widget.slidersFirstCard, null, null, events, null,
                                null, widget.title, widget.subTitle,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "proposals" -> {
                    widget.proposals?.also { proposals ->
                        toData.add(
                            FeedItem(
                                "messages_widget", null, null, proposals, null, null, null, null, null, null,
                                null, false, null, null, null, widget.slidersFirstCard,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "resort" -> {
                    toData.add(
                        FeedItem(
                            "universal_widget", null, null, null, null, null, null, null, null, null,
                            null, false, null, null, null, null, null, null, null, null,
                            null, widget.title, widget.subTitle, null, null, null, null, null, null, null,
                            null, widget.universalWidget,
                            priority = widget.priority
                        )
                    )
                }

                "web_view_carousel" -> {
                    toData.add(
                        FeedItem(
                            "web_view_carousel", null, null, null, null, null, null, null, null, null,
                            null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            widget.webWidgetCarousel,
                            priority = widget.priority
                        )
                    )
                }
                "web_view" -> {
                    toData.add(
                        FeedItem(
                            "web_view", null, null, null, null, null, null, null, null, null,
                            null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, widget.webWidget,
                            priority = widget.priority
                        )
                    )
                }

                "referral_images" -> {
                    widget.contest?.also { contest ->
                        toData.add(
                            FeedItem(
                                "contest", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null,
                                null, null, null, contest,
                                priority = widget.priority
                            )
                        )
                        // Each contest or referral_contest widget overwrites referrerLink, so when
                        // there are several the last one in list order wins.
                        referrerLink = contest.shareInfo?.link
                        // Suppresses the address onboarding that loadData requests after this feed
                        // is delivered.
                        isNeedShowContestOnboard = true
                    }
                }

                "gradplans" -> {
                    widget.gradPlans?.let {
                        toData.add(
                            FeedItem(
                                "urban_planning_widget_header", null, null, null, null, null, null, null, it, null,
                                addressWithoutRest,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "authorities" -> {
                    widget.organizations?.let {
                        toData.add(
                            FeedItem(
                                "organizations_widget_header", null, null, null, null, null, it, null, null, null,
                                addressWithoutRest,
                                priority = widget.priority
                            )
                        )
                    }
                }
                "referral_contest" -> {
                    widget.referralContest?.also { referralContest ->
                        toData.add(
                            FeedItem(
                                "contest_progress", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null,
                                null, null, null, null, referralContest,
                                priority = widget.priority
                            )
                        )
                        // The active phase link is preferred over the finished phase link. If
                        // neither exists, referrerLink becomes null even when an earlier widget
                        // had set it.
                        referrerLink = referralContest.contestPhaseActive?.shareInfo?.link
                            ?: referralContest.contestPhaseFinished?.shareInfo?.link
                    }
                }
                "onboarding" -> {
                    widget.pulseWidgetModel?.also { pulseWidgetModel ->
                        toData.add(
                            FeedItem(
                                "widget_pulse", null, null, null, null, null, null, null, null, null,
                                null, false, pulseWidgetModel,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "workmaps" -> {
                    toData.add(
                        FeedItem(
                            "works", null, null, null, null, widget.works, null, null, null, null,
                            addressWithoutRest,
                            priority = widget.priority
                        )
                    )
                }

                "polls" -> {
                    widget.polls?.also { polls ->
                        toData.add(
                            FeedItem(
                                "polls_widget", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, widget.slidersFirstCard, null, polls,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "directline" -> {
                    widget.directLine?.also { directLine ->
                        toData.add(
                            FeedItem(
                                "directLine", null, null, null, directLine,
                                priority = widget.priority
                            )
                        )
                    }
                }
                "village" -> {
                    widget.village?.also { myVillage ->
                        toData.add(
                            FeedItem(
                                "my_village", null, null, null, null, null, null, myVillage, null, null,
                                addressWithoutRest,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "jkh" -> {
                    // Unlike jkh_counter, this branch opens the header even when jkhAddresses is
                    // null or empty.
                    if (!jkhCounterTitleOpen) {
                        jkhCounterTitleOpen = true
                        toData.add(
                            FeedItem(
                                "FEED_ITEM_JLH_WIDGET_HEADER",
                                priority = widget.priority
                            )
                        )
                    }
                    // Each address becomes its own row; a null list adds only the header.
                    widget.jkhAddresses?.forEach {
                        toData.add(
                            FeedItem(
                                "FEED_ITEM_JLH_WIDGET", null, null, null, null, null, null, null, null, it,
                                priority = widget.priority
                            )
                        )
                    }
                }
                "news" -> {
                    widget.news?.also { news ->
                        toData.add(
                            FeedItem(
                                "news_widget", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, widget.slidersFirstCard, news,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "petition" -> {
                    widget.petition?.also { petition ->
                        toData.add(
                            FeedItem(
                                "widget_petitions", null, null, null, null, null, null, null, null, null,
                                null, false, null, petition,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "vmkd" -> {
                    widget.voteMkd?.also { vmkd ->
                        toData.add(
                            FeedItem(
                                "vmkd", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null,
                                null, widget.title, null, null, null, null,
                                vmkd.apply {
                                    // Mutates the payload in place before wrapping it. userId
                                    // becomes the cached profile id as text, or null when there is
                                    // no profile.
                                    userId = profileInteracting.getProfileWithoutRest()?.id?.toString()
                                },
                                priority = widget.priority
                            )
                        )
                    }
                }
                "deep_link_image" -> {
                    toData.add(
                        FeedItem(
                            "deep_link_image", null, null, null, null, null, null, null, null, null,
                            null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, widget.webWidget,
                            priority = widget.priority
                        )
                    )
                }
                "counter" -> {
                    widget.directRouteModel?.also { counterModel ->
                        toData.add(
                            FeedItem(
                                "widget_kubass_300", null, null, null, null, null, null, null, null, null,
                                null, false, null, null, counterModel,
                                priority = widget.priority
                            )
                        )
                    }
                }

                "vmkd_chat" -> {
                    toData.add(
                        FeedItem(
                            "vmkd_chat", null, null, null, null, null, null, null, null, null,
                            null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, widget.webWidget,
                            priority = widget.priority
                        )
                    )
                }
            }
        }
    }

    /**
     * Requests the onboarding with no key argument and shows whatever comes back; failures are
     * only logged. The whole request is skipped while prepareWidgets has flagged a contest
     * onboarding.
     */
    private fun loadAddAddressOnboarding() {
        if (!isNeedShowContestOnboard)
            onboardingRepository.getOnboarding(SubRX { it, e ->
                it?.also {
                    viewState.showOnboardingPopUp(it)
                }
                e?.also {
                    it.logStackTrace()
                }
            })
    }

    /**
     * Matches by templateId across the problem lists of all given items and copies the proposalID
     * onto each match. The owning item is redrawn once per match, so an item with two matching
     * problems is updated twice.
     */
    fun updateVillageButton(myVillageProblem: MyVillageProblem, items: List<FeedItem>) {
        for (feedItem in items) {
            feedItem.myVillageProblems?.forEach {
                if (it.templateId == myVillageProblem.templateId) {
                    it.proposalID = myVillageProblem.proposalID
                    viewState.updateItemView(feedItem)
                }
            }
        }
    }

    /**
     * Logs the start, shows the spinner, then fetches share info and continues on the main thread.
     * A success goes on to prepareImage, whose callbacks hide the spinner. An error hides the
     * spinner and shows the message.
     */
    fun onShareNewsClicked(item: News) {
        StatHelper.logStat(
            "Начало шаринга новости с главной страницы (М)",
            StatAttr().put("ID новости", item.id).put("категория", item.category?.name)
        )
        viewState.showLoadingProgress(true)
        interactor.getNewsShareInfo(item.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    prepareImage(
                        it,
                        item.title,
                        "SHARE_TYPE_NEWS",
                        item.id,
                        "SHARE_FROM_MAIN_FEED",
                        item
                    )
                },
                {
                    viewState.showLoadingProgress(false)
                    viewState.showError(errorProcessing(it))
                })
    }

    fun onSharePollClicked(item: Poll) {
        StatHelper.logStat(
            "Начало шаринга опроса с главной страницы (М)",
            StatAttr().put("ID опроса", item.id).put("категория", item.category?.name)
        )
        viewState.showLoadingProgress(true)
        interactor.getPollShareInfo(item.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Same flow as news sharing. Only the title prefix and the share type differ.
                    prepareImage(
                        it,
                        "Опрос: " + item.title,
                        "SHARE_TYPE_POLL",
                        item.id,
                        "SHARE_FROM_MAIN_FEED",
                        item
                    )
                },
                {
                    viewState.showLoadingProgress(false)
                    viewState.showError(errorProcessing(it))
                })
    }

    fun onShareProposalClicked(proposal: Proposal) {
        StatHelper.logStat(
            "Начало шаринга сообщения с главной страницы (М)",
            StatAttr().put("ID сообщения", proposal.id).put("вид сообщения", proposal.type?.name)
                .put("статус сообщения", proposal.status?.name)
                .put("категория", proposal.category?.name)
        )
        viewState.showLoadingProgress(true)
        // The spinner is hidden as soon as the share info answer arrives, before the image step
        // starts. The error branch is reached only when no result arrives.
        proposalInteracting.getProposalShareInfo(SubRX { el, e ->
            viewState.showLoadingProgress(false)
            el?.also {
                prepareImage(
                    el,
                    proposal.message().let {
                        // Messages longer than 50 chars are cut to their first 49 plus "...". A
                        // 60-char message becomes 52 chars, and a message of exactly 50 is kept as
                        // is.
                        if (it.length > 50) {
                            it.substring(0, 49) + "..."
                        } else {
                            it
                        }
                    },
                    "SHARE_TYPE_PROPOSAL",
                    proposal.id.toInt(),
                    "SHARE_FROM_MAIN_FEED",
                    proposal
                )
            } ?: e?.also {
                errorProcessing(it)
            }
        }, proposal.id)
    }

    /**
     * Unwraps the share info. If the image link or the link is null, the return inside the
     * argument list leaves this function and no chooser opens.
     */
    private fun prepareImage(
        shareInfo: ShareInfo,
        title: String,
        typeShare: String,
        id: Int,
        shareFrom: String,
        shareObject: Any
    ) {
        prepareImage(
            imageLink = shareInfo.getImageLink() ?: return,
            url = shareInfo.link ?: return,
            title = title,
            typeShare = typeShare,
            id = id,
            shareFrom = shareFrom,
            shareObject = shareObject
        )
    }

    /**
     * Hands the image link to the base-class prepareImage with two callbacks. The first only hides
     * the spinner. The second hides it and opens the share chooser with the value it receives plus
     * the title, url and share metadata.
     */
    private fun prepareImage(
        imageLink: String,
        url: String,
        title: String,
        typeShare: String,
        id: Int,
        shareFrom: String?,
        shareObject: Any?
    ) {
        prepareImage(
            imageLink,
            title,
            typeShare,
            id,
            { viewState.showLoadingProgress(false) },
            {
                viewState.showLoadingProgress(false)
                viewState.showShareAppChooser(
                    it,
                    title,
                    url,
                    typeShare,
                    shareFrom,
                    shareObject
                )
            }
        )
    }

    /**
     * Only a non-null result reaches action.callback. Errors are ignored, so the caller sees
     * nothing on failure.
     */
    fun onLikeClicked(action: ActionLike) {
        likesRepository.changeLikeStatus(
            SubRX { result, error ->
                result?.let { action.callback?.invoke(it) }
            },
            action.type,
            action.id,
            LikeStatusRequest(action.status)
        )
    }

    /**
     * A function-typed property rather than a method. It reads statAttr only when invoked, after
     * construction, so statAttr being declared further down is fine. On a response, itsMe picks
     * the added or removed stat event and becomes event.isLiked, then onSuccess runs. onSuccess is
     * skipped when no response arrives.
     */
    val onEventLikeClick: (event: Event, onSuccess: () -> Unit) -> Unit = { event, onSuccess ->
        eventsRepository.followStatus(
            SubRX<Follows> { t, throwable ->
                if (t != null) {
                    StatHelper.logStat(
                        if (t.itsMe) {
                            "Избранное. Добавил событие в раздел МП "
                        } else {
                            "Избранное. Удалил событие из раздела МП "
                        },
                        statAttr
                    )
                    event.isLiked = t.itsMe
                    onSuccess()
                }
                throwable.logStackTrace()
            }, event, true
        )
    }

    /**
     * AuthActivity.logout runs whatever the outcome; an error is only processed and logged first.
     */
    fun logOut() {
        profileInteracting.logout(SubRX { t, e ->
            e?.also {
                errorProcessing(it)
                Log.e("ERROR", "ERROR", it)
            }
            AuthActivity.logout()
        })
    }

    /**
     * Source attribute sent with the event favourite stats in onEventLikeClick.
     */
    private val statAttr = StatAttr().put(
        "источник",
        "Виджет на главной"
    )

    /**
     * Locks on the holder itself. If widgets arrive first, the widget list is added, and the later
     * jkh call adds only the jkh rows. If jkh arrives first, nothing is added, and the widget call
     * then adds widgets and jkh together. Either way the jkh rows follow the widget rows.
     */
    private fun onObjectReady(syncWidget: SynchronizedWidget) {
        synchronized(syncWidget) {
            // The widget list goes in once, when it arrives; a later jkh list adds only itself.
            if (syncWidget.isReadyWidget() && !syncWidget.widgetsAdded) {
                syncWidget.widgetsAdded = true
                syncWidget.widgetList?.also {
                    viewState.addToData(it)
                }
            }
            // isReadyJkh also requires the widget list, so jkh rows are never added before it.
            if (syncWidget.isReadyJkh()) {
                syncWidget.jkhList?.also {
                    viewState.addToData(it)
                }
            }
        }
    }

    /**
     * widgetsAdded is declared in the body, so it is left out of the data class equals, hashCode,
     * toString and copy.
     */
    data class SynchronizedWidget(
        var widgetList: List<FeedItem>? = null,
        var jkhList: List<FeedItem>? = null
    ) {
        var widgetsAdded = false

        fun isReadyWidget(): Boolean {
            return widgetList != null
        }

        fun isReadyJkh(): Boolean {
            return (widgetList != null) && (jkhList != null)
        }
    }

    private fun fixPriority(data: List<FeedItem>) {
    }

    /**
     * With a referral link, logs the event, copies the link to the clipboard and shows the copied
     * popup. Without one, requests the app-share onboarding and shows it tagged APP_SHARE. A null
     * answer or an error shows nothing.
     */
    fun onMainShareClicked() {
        referrerLink?.also {
            StatHelper.logStat("Реф. система: Переход на шаринг с главного шаринга (М)")
            Tools.clipText(App.context, it, "refLink")
            viewState.showRefClipboardPopup(it)
        } ?: onboardingRepository.getOnboarding(SubRX { onboard, _ ->
            onboard?.apply {
                type = OnboardType.APP_SHARE
                viewState.showOnboardDialog(this)
            }
        }, "app-share")
    }

    fun onAppSharingOnboardingShowed() {
        StatHelper.logStat("Отображение онбординга для шаринга приложения (М)", StatAttr())
    }

    /**
     * A missing image or url returns before the spinner is shown. A missing title falls back to a
     * fixed default, and shareFrom and shareObject are null.
     */
    fun onAppSharingOnboardingClicked(id: Int, shareInfo: OnboardingShareInfo) {
        val imageLink = shareInfo.image ?: return
        val url = shareInfo.url ?: return
        viewState.showLoadingProgress(true)
        prepareImage(
            imageLink = imageLink,
            url = url,
            title = shareInfo.title ?: "Поделиться приложением",
            typeShare = "SHARE_TYPE_APP_ONBOARDING",
            id = id,
            shareFrom = null,
            shareObject = null
        )
    }

    /**
     * Does nothing without a referral link. Otherwise it opens the chooser directly with no image.
     */
    fun onGuaranteePrizesClicked() {
        referrerLink?.also {
            viewState.showShareAppChooser(
                null,
                "Пригласите друзей",
                it,
                "SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING",
                null,
                null
            )
        }
    }

    fun onAppSharingOnboardingClosed() {
        StatHelper.logStat("Скрыл онбординг для шаринга приложения (М)", StatAttr())
    }

    /**
     * On error the stack trace is printed and the proposal is left untouched. Otherwise a null
     * answer counts as false, and the first-favourite dialog is requested on every true answer.
     */
    fun onChangeFavoriteStatus(proposal: Proposal) {
        proposalInteracting.updateFavorite(SubRX { favorite, er ->
            er?.let {
                it.printStackTrace()
                return@SubRX
            }

            proposal.isFavorite = favorite == true
            StatHelper.logStat(
                if (favorite == true) "Добавил сообщение в избранное из слайдера (М)" else "Убрал из избранного сообщение (М)"
            )

            if (favorite == true) {
                viewState.showFirstFavoriteDialog()
            }
        }, proposal.id)
    }

    fun onRefferalLinkShareClicked(
        shareInfoLink: String,
        contestSharePlace: ContestSharePlace
    ) {
        // The when is an expression over the enum, so it must stay exhaustive: a new
        // ContestSharePlace value won't compile until it gets a branch here. The chooser title
        // passed is empty.
        val shareFrom = when (contestSharePlace) {
            ContestSharePlace.ACTIVE_PHASE_WIDGET -> "SHARE_FROM_ACTIVE_PHASE_WIDGET"
            ContestSharePlace.FINISHED_PHASE_WIDGET -> "SHARE_FROM_FINISH_PHASE_WIDGET"
            ContestSharePlace.IMAGE_WIDGET -> "SHARE_FROM_CONTEST_WIDGET"
            ContestSharePlace.MAIN_SHARE_BUTTON -> "SHARE_FROM_REFERRER_APP_BUTTON"
        }
        viewState.showShareAppChooser(
            null,
            "",
            shareInfoLink,
            "SHARE_TYPE_REFFERAL_LINK",
            shareFrom,
            null
        )
    }

    /**
     * The elvis fallback fires only when no contest onboarding comes back, because apply returns
     * the non-null onboard. Errors are ignored and also lead to the guarantee-prizes request.
     */
    private fun loadContestOnboard() {
        onboardingRepository.getOnboarding(SubRX { onboard, _ ->
            onboard?.apply {
                type = OnboardType.CONTEST
                viewState.showOnboardDialog(this)
            } ?: showGuaranteePrizeOnboard()
        }, "contest-onboard")
    }

    /**
     * When this onboarding arrives, it is shown tagged GUARANTEE_PRIZES and 1 is stored under
     * GUARANTEE_PRIZES_COUNTER_KEY. A null answer does nothing.
     */
    private fun showGuaranteePrizeOnboard() {
        onboardingRepository.getOnboarding(SubRX { onboard, _ ->
            onboard?.apply {
                type = OnboardType.GUARANTEE_PRIZES
                viewState.showOnboardDialog(this)
                App.storage.put(GUARANTEE_PRIZES_COUNTER_KEY, 1).apply()
            }
        }, "guarantee-prizes")
    }

    /**
     * Unlike the other onboarding loaders, this one shows the spinner and hides it on any answer,
     * errors included.
     */
    fun showGetPrizeOnboard() {
        viewState.showLoadingProgress(true)
        onboardingRepository.getOnboarding(SubRX { onboard, _ ->
            viewState.showLoadingProgress(false)
            onboard?.apply {
                type = OnboardType.PRIZE
                viewState.showOnboardDialog(this)
            }
        }, "contest-prize")
    }

    /**
     * Requested once per presenter from onFirstViewAttach. It is shown only when the answer is
     * non-null, and errors are ignored.
     */
    private fun loadWelcomeOnboarding() {
        onboardingRepository.getOnboarding(SubRX { onboard, _ ->
            onboard?.apply {
                type = OnboardType.TELEGRAM
                viewState.showOnboardDialog(this)
            }

        }, "welcome-onboard")
    }
}
