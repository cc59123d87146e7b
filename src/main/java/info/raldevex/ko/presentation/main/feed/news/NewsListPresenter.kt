/*
 * Drives a news feed screen: it loads the newest news when a view attaches while content is marked
 * stale, appends older pages by date, and handles share and like actions on items. The
 * needRefreshContent flag links three paths: the filter subject sets it, attachView reads it to
 * decide on a reload, and a successful newest-news load clears it. Load and share results are
 * observed on the Android main thread before touching viewState, and failed loads go through
 * errorAction, which shows the error and offers a retry of the same request.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.filters.IFilterInteractor
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsEnded
import info.raldevex.ko.presentation.main.feed.models.NewsList
import info.raldevex.ko.presentation.main.feed.models.NewsStarted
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
class NewsListPresenter @Inject constructor(
    val likesRepository: ILikesRepository,
    private val interactor: INewsInteractor, private val onboardingRepository: IOnboardingRepository,
    iFilterInteractor: IFilterInteractor,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>
) : BaseNewsPollsPresenter<News, INewsListView>(14, iFilterInteractor) {

    /**
     * Starts true so the first attach loads news; it is cleared only after loadLastNews succeeds,
     * so a failed load is tried again on the next attach.
     */
    var needRefreshContent = true
    /**
     * Held so onDestroy can end the subscription to the filter subject made in onFirstViewAttach.
     */
    private var filterStateDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Filter changes mark the content for reload on the next attach
        filterStateDisposable = subjectFilterState.subscribe { needRefresh ->
            needRefreshContent = needRefresh
        }
        setFilters()
    }

    override fun onDestroy() {
        filterStateDisposable?.dispose()
        super.onDestroy()
    }

    override fun attachView(view: INewsListView?) {
        super.attachView(view)
        // Checked on every attach, not just the first, so returning to the screen after a filter
        // change refreshes the list.
        if (needRefreshContent) {
            viewState.showRefreshing()
            loadLastNews()
        }
    }

    fun loadLastNews() {
        interactor.loadLastNews().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newsList: NewsList ->
                    needRefreshContent = false
                    viewState.stopRefreshing()
                    // Copied to a mutable list so markers can be inserted. Example: three items
                    // with isLast true become five entries, NewsStarted, the three items, then
                    // NewsEnded; an empty last page yields only NewsEnded.
                    val list = newsList.data.toMutableList()
                    viewState.setNewsData(
                        list.apply {
                            if (this.isNotEmpty()) add(0, NewsStarted())
                            if (newsList.isLast) add(NewsEnded())
                        }
                    )
                },
                { throwable -> errorAction(true, throwable, null) }
            )
    }

    fun loadMoreNews(date: Date) {
        interactor.loadMoreNews(date).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newsList: NewsList ->
                    val list = newsList.data.toMutableList()
                    // Pages are appended to the existing list, so no NewsStarted is added here;
                    // NewsEnded is added only when the page reports isLast.
                    if (newsList.isLast) list.add(NewsEnded())
                    viewState.addNewsToData(list)
                },
                { throwable: Throwable -> errorAction(false, throwable, date) }
            )
    }

    /**
     * isLastNews picks which request the retry repeats; a failed page with no date retries from
     * the current time.
     */
    private fun errorAction(isLastNews: Boolean = false, throwable: Throwable, date: Date?) {
        viewState.stopRefreshing()
        viewState.showError(errorProcessing(throwable))
        retry(throwable, { if (isLastNews) loadLastNews() else loadMoreNews(date?:Date()) })
    }

    fun onShareClicked(item: News) {
        StatHelper.logStat("Начало шаринга карточки новости (М)", StatAttr().put("ID новости", item.id).
            put("категория", item.category?.name))
        viewState.showLoadingProgress(true)
        // Progress shown above is hidden here on failure, or by either callback given to
        // prepareImage on success.
        interactor.getNewsShareInfo(item.id).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shareInfo -> prepareImage(shareInfo, item.title, "SHARE_TYPE_NEWS", item.id, item) },
                { throwable ->
                    viewState.showLoadingProgress(false)
                    viewState.showError(errorProcessing(throwable))
                },
            )
    }

    fun prepareImage(shareInfo: ShareInfo, title: String, typeShare: String, id: Int, shareObject: Any) {
        // The first callback only hides progress; the second also opens the share chooser with the
        // resulting uri and the share link.
        prepareImage(shareInfo.getImageLink(), title, typeShare, id,
            { viewState.showLoadingProgress(false) },
            { uri: Uri ->
                viewState.showLoadingProgress(false)
                viewState.showShareAppChooser(uri, title, shareInfo.link, shareObject)
            })
    }


    fun onLikeNewsClick(news: News) {
        showReferralPopup()
        likesRepository.changeLikeStatus(
            SubRX { likeStatusResponse, throwable ->
                likeStatusResponse?.let {
                    onLikeStatusChanged(news, likeStatusResponse)
                }
                errorProcessing(throwable)
            },
            EntityType.News, news.id, LikeStatusRequest(LikeStatus.Like)
        )
    }

    private fun onLikeStatusChanged(news: News, likesStatistic: EntityLikesStatistic?) {
        news.likesStatistic = likesStatistic
        viewState.updateItemView(news, NewsAdapter.NEWS_LIKE_STATE_CHANGED)

        // A null statistic, status or value gives false and logs the unlike stat; only a status
        // value of 2 logs the like stat.
        val like = likesStatistic?.likeStatus?.value?.let { it == 2 } == true
        val statName =
            if (like) "Лайк новости из списка (М)"
            else "Снял лайк новости из общего списка (М)"
        StatHelper.logStat(statName, StatAttr().put("категория новости", news.category?.name).put("ID новости", news.id))
    }

    private fun showReferralPopup() {
        // Nothing is shown when no onboarding model arrives for the learn_more key; the error
        // argument is ignored.
        onboardingRepository.getOnboarding(
            SubRX { onboardModel, _ ->
                onboardModel?.let {
                    viewState.showReferralPopUp(onboardModel)
                }
            },
            "learn_more"
        )
    }
}
