/*
 * Presenter behind the paged polls feed that loads polls through PollInteractor and pushes results
 * to IPollListView through Moxy's viewState. needRefreshContent is shared state: it starts true,
 * the filter subject overwrites it, and a successful first-page load clears it, so attachView
 * reloads only when that flag is set. Later pages are fetched by date and appended. Both list
 * loads add PollEnded on the last page, and the first page also gets a PollStarted header. Votes,
 * likes, sharing and app rating each run their own async call and update single items, dialogs or
 * the progress indicator.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollEnded
import info.raldevex.ko.presentation.main.feed.models.PollStarted
import info.raldevex.ko.presentation.main.feed.news_polls.BaseNewsPollsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@PerActivity
@InjectViewState
class PollsListPresenter @Inject constructor(
    val likesRepository: ILikesRepository,
    val interactor: PollInteractor,
    private val onboardingRepository: IOnboardingRepository,
    filtersRepository: FiltersRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>
) : BaseNewsPollsPresenter<Poll, IPollListView>(15, filtersRepository) {

    /**
     * Starts true so the first attach loads data. It is cleared only after a successful first-page
     * load and set again by whatever the filter subject emits.
     */
    var needRefreshContent: Boolean = true
    /**
     * Kept so onDestroy can end the filter subscription.
     */
    private var filterStateDisposable: Disposable? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each emitted value is stored as is, so an emitted false also suppresses the next reload.
        filterStateDisposable = subjectFilterState.subscribe { needRefreshContent = it }
        setFilters()
    }

    override fun onDestroy() {
        // The safe call covers a presenter destroyed before onFirstViewAttach subscribed.
        filterStateDisposable?.dispose()
        super.onDestroy()
    }

    override fun attachView(view: IPollListView?) {
        super.attachView(view)
        // When the flag is false, no request is made and the view keeps the state Moxy replays.
        if (needRefreshContent) {
            viewState.showRefreshing()
            loadLastPolls()
        }
    }

    fun onPollVoteClick(poll: Poll) {
        interactor.vote(SubRX { updatedPoll, e ->
            updatedPoll?.let {
                viewState.updateItemView(it)
                // needVote is nullable, so both null and false skip the stat and the rating
                // dialog. The dialog's second callback forwards the chosen rate to sendAppRate.
                if (it.needVote == true) {
                    StatHelper.logStat(
                        "Опросы. Принял участие в опросах с открытой карточке опроса (М)",
                        StatAttr()
                            .put("ID опроса", poll.id)
                            .put("категория", poll.category?.name))
                    viewState.showEvaluationDialog(
                        {},
                        { rate -> sendAppRate(rate) })
                }
            }
            if (e != null) {
                viewState.showError(errorProcessing(e))
            }
        }, poll)
    }

    /**
     * Fire-and-forget: success is ignored, and an error goes through errorProcessing without being
     * shown on the view.
     */
    fun sendAppRate(evaluation: Int) {
        interactor.appRate(
            AppRateRequest(
                evaluation,
                EntityType.Poll
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorProcessing(it) })
    }

    fun loadMorePolls(date: Date) {
        interactor.loadMorePollList(date)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pagedCollection ->
                    val polls = pagedCollection.data.toMutableList()
                    // The end marker goes after the data; for example, 3 polls on a last page
                    // become 4 items.
                    if (pagedCollection.isLast) {
                        polls.add(PollEnded())
                    }
                    viewState.addPolls(polls)
                },
                {
                    // Passes the same date so that retry reloads the same page.
                    errorAction(false, it, date)
                }
            )
    }

    fun loadLastPolls() {
        interactor.loadLastPollList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pagedCollection ->
                    needRefreshContent = false
                    viewState.stopRefreshing()
                    val polls = pagedCollection.data.toMutableList()
                    viewState.setPolls(polls.apply {
                        // The header is added at index 0 only for a non-empty page, while the end
                        // marker depends only on isLast. An empty last page becomes [PollEnded],
                        // and 2 polls on a page that isn't last become [PollStarted, p1, p2].
                        if (isNotEmpty())
                            add(0, PollStarted())
                        if (pagedCollection.isLast) {
                            add(PollEnded())
                        }
                    })
                },
                { errorAction(true, it, null) }
            )
    }

    /**
     * Common failure path for both loads. The retry reruns the same load, and a missing date falls
     * back to the current time.
     */
    private fun errorAction(isLastPolls: Boolean = false, it: Throwable, dateBeforPoll: Date?) {
        viewState.stopRefreshing()
        viewState.showError(errorProcessing(it))
        retry(it) {
            if (isLastPolls)
                loadLastPolls()
            else
                loadMorePolls(dateBeforPoll ?: Date())
        }
    }


    fun onShareClicked(item: Poll) {
        StatHelper.logStat(
            "Начало шаринга карточки опроса (М)", StatAttr()
                .put("ID опроса", item.id)
                .put("категория", item.category?.name))
        // Progress stays visible until the share info fails or image preparation reports back.
        viewState.showLoadingProgress(true)

        interactor.getPollShareInfo(item.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ prepareImage(it, "Опрос: ${item.title}", "SHARE_TYPE_POLL", item.id, item) },
                { viewState.showLoadingProgress(false); viewState.showError(errorProcessing(it)) })
    }


    fun prepareImage(
        shareInfo: ShareInfo,
        title: String,
        typeShare: String,
        id: Int,
        shareObject: Any
    ) {
        // Delegates to the base overload with the image link. Both callbacks hide progress, but
        // only the second opens the chooser.
        prepareImage(
            shareInfo.getImageLink(), title, typeShare, id,
            { viewState.showLoadingProgress(false) },
            { uri ->
                viewState.showLoadingProgress(false)
                viewState.showShareAppChooser(uri, title, shareInfo.link, shareObject)
            }
        )
    }

    // LIKES
    fun onLikePollClick(poll: Poll) {
        // Requested before the like call and independent of its outcome.
        showReferralPopup()
        likesRepository.changeLikeStatus(
            SubRX<EntityLikesStatistic> { statistic, e ->
                if (statistic != null) {
                    onLikeStatusChanged(poll, statistic)
                }
                // Runs on every callback, and its result isn't shown on the view.
                errorProcessing(e)
            },
            EntityType.Poll,
            poll.id,
            LikeStatusRequest(LikeStatus.Like)
        )
    }

    private fun onLikeStatusChanged(poll: Poll, likesStatistic: EntityLikesStatistic?) {
        // Mutates the poll in place, then asks the adapter for a partial update using the
        // like-state payload.
        poll.likesStatistic = likesStatistic
        viewState.updateItemView(poll, PollsAdapter.POLL_LIKE_STATE_CHANGED)

        // The first label is used only when the returned status value equals 2. A null statistic
        // or status selects the second label.
        val eventLable: String = if (likesStatistic?.likeStatus?.value == 2) {
            "Лайк опроса из списка (М)"
        } else {
            "Cнял лайк опроса из общего списка (М)"
        }
        StatHelper.logStat(
            eventLable, StatAttr()
                .put("категория опроса", poll.category?.name)
                .put("ID опроса", poll.id))
    }

    /**
     * Показывает реферальный попап при лайке опроса.
     */
    private fun showReferralPopup() {
        // Requests onboarding content under the key "learn_more". Errors are dropped, and the
        // popup appears only for a non-null model.
        onboardingRepository.getOnboarding(
            SubRX { model, _ ->
                if (model != null) {
                    viewState.showReferralPopUp(model)
                }
            },
            "learn_more"
        )
    }
}
