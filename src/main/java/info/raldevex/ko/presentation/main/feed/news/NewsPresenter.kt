/*
 * Drives the news list. It loads the first page on attach when needed, appends later pages on
 * request, replays failed loads through retry, and handles like and share actions.
 * needRefreshContent decides whether an attach reloads. It starts true, is cleared after a
 * successful first-page load, and is set by the filter-state subject. All results reach the view
 * through viewState on the main thread. The first page gets a NewsStarted head marker, and the
 * final page gets a NewsEnded tail marker.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsEnded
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

@InjectViewState
@PerActivity
class NewsPresenter @Inject constructor(
	val likesRepository: ILikesRepository,
	private val interactor: INewsInteractor,
	private val onboardingRepository: IOnboardingRepository,
	filtersRepository: FiltersRepository,
	@Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
	val subjectFilterState: PublishSubject<Boolean>
) : BaseNewsPollsPresenter<News, INewsView>(14, filtersRepository) {

	/**
	 * This flag stays true until a first-page load succeeds, so a failed load is tried again on
	 * the next attach.
	 */
	var needRefreshContent: Boolean = true
	private var filterStateDisposable: Disposable? = null

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The subscription lives from the first attach until onDestroy disposes it.
		filterStateDisposable = subjectFilterState.subscribe { needRefresh ->
			needRefreshContent = needRefresh
		}
		setFilters()
	}

	override fun onDestroy() {
		filterStateDisposable?.dispose()
		super.onDestroy()
	}

	override fun attachView(view: INewsView?) {
		super.attachView(view)
		// This check runs on every attach, including reattaching after the view is recreated.
		if ((needRefreshContent)) {
			viewState.showRefreshing()
			loadLastNews()
		}
	}

	fun loadLastNews() {
		interactor.loadLastNews().observeOn(AndroidSchedulers.mainThread())
			.subscribe({ newsList ->
				needRefreshContent = false
				viewState.stopRefreshing()
				// The page is copied to a mutable list so the markers can be added. For example, 3
				// news with isLast true gives [NewsStarted, n1, n2, n3, NewsEnded]. An empty last
				// page gives only [NewsEnded].
				val list = newsList.data.toMutableList()
				viewState.setNewsData(list.apply {
					if (isNotEmpty()) add(0, NewsStarted())
					if (newsList.isLast) add(NewsEnded())
				})
			}, {
				// The error path leaves needRefreshContent unchanged, and the retry replays
				// loadLastNews.
				errorAction(true, it, null)
			})
	}

	fun loadMoreNews(date: Date) {
		interactor.loadMoreNews(date).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ newsList ->
				val list = newsList.data.toMutableList()
				// No NewsStarted is added, because these items go after ones already shown.
				if (newsList.isLast) list.add(NewsEnded())
				viewState.addNewsToData(list)
			}, {
				errorAction(false, it, date)
			})
	}

	private fun errorAction( isLastNews: Boolean = false, th: Throwable, date: Date?){
		viewState.stopRefreshing()
		viewState.showError(errorProcessing(th))
		// isLastNews picks which request the retry replays. For a more-news retry with no date,
		// the current time is used as the cursor.
		retry(th) { if (isLastNews) loadLastNews() else loadMoreNews(date ?: Date()) }
	}

	fun onShareClicked(item: News) {
		StatHelper.logStat(
			"\u041d\u0430\u0447\u0430\u043b\u043e \u0448\u0430\u0440\u0438\u043d\u0433\u0430 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0438 \u043d\u043e\u0432\u043e\u0441\u0442\u0438 (\u041c)",
			StatAttr()
				.put("ID \u043d\u043e\u0432\u043e\u0441\u0442\u0438", item.id)
				.put("\u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f", item.category?.name)
		)
		// Progress stays visible until share info fails here or until one of the prepareImage
		// callbacks hides it.
		viewState.showLoadingProgress(true)
		interactor.getNewsShareInfo(item.id)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ shareInfo ->
				prepareImage(
					shareInfo = shareInfo,
					title = item.title,
					typeShare = "SHARE_TYPE_NEWS",
					id = item.id,
					shareObject = item
				)
			}, {
				viewState.showLoadingProgress(false)
				viewState.showError(errorProcessing(it))
			})
	}

	fun prepareImage(
		shareInfo: ShareInfo,
		title: String,
		typeShare: String,
		id: Int,
		shareObject: Any
	) {
		// The base overload gets the share image link. The first callback only hides progress. The
		// second hides progress and opens the chooser with the title as text and the share link.
		prepareImage(
			shareInfo.getImageLink(),
			title,
			typeShare,
			id,
			{
				viewState.showLoadingProgress(false)
			},
			{ uri ->
				viewState.showLoadingProgress(false)
				viewState.showShareAppChooser(
					uri,
					title,
					shareInfo.link,
					shareObject
				)
			}
		)
	}

	fun onLikeNewsClick(news: News) {
		val type = EntityType.News
		// The referral popup request runs on every like tap, separately from the like result.
		showReferralPopup()
		// The request always sends LikeStatus.Like. The returned statistic decides which event is
		// logged.
		likesRepository.changeLikeStatus(
			SubRX<EntityLikesStatistic>({ statistic, error ->
				statistic?.let {
					onLikeStatusChanged(news, statistic)
				}
				errorProcessing(error)
			}), type, news.id, LikeStatusRequest(LikeStatus.Like)
		)
	}

	private fun onLikeStatusChanged(
		news: News,
		likesStatistic: EntityLikesStatistic?
	){
		// This mutates the News object the adapter holds, then asks for a redraw of that item with
		// the NEWS_LIKE_STATE_CHANGED payload.
		news.likesStatistic = likesStatistic
		viewState.updateItemView(news, NewsAdapter.NEWS_LIKE_STATE_CHANGED)
		// A likeStatus value of 2 picks the first event title. Any other value, or null, picks the
		// second.
		val eventTitle = if (likesStatistic?.likeStatus?.value == 2) {
			"\u041b\u0430\u0439\u043a \u043d\u043e\u0432\u043e\u0441\u0442\u0438 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430 (\u041c)"
		} else {
			"\u0421\u043d\u044f\u043b \u043b\u0430\u0439\u043a \u043d\u043e\u0432\u043e\u0441\u0442\u0438 \u0438\u0437 \u043e\u0431\u0449\u0435\u0433\u043e \u0441\u043f\u0438\u0441\u043a\u0430 (\u041c)"
		}
		StatHelper.logStat(
			eventTitle,
			StatAttr()
				.put("\u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f \u043d\u043e\u0432\u043e\u0441\u0442\u0438", news.category?.name)
				.put("ID \u043d\u043e\u0432\u043e\u0441\u0442\u0438", news.id)
		)
	}

	private fun showReferralPopup() {
		// The "learn_more" onboarding is requested and its error is ignored. The popup is shown
		// only when a model arrives.
		onboardingRepository.getOnboarding(SubRX<OnboardModel>({ model, _ ->
			model?.let {
				viewState.showReferralPopUp(model)
			}
		}), "learn_more")
	}

}
