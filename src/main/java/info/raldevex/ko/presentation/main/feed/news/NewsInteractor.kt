/*
 * Forms the domain layer for the news screen. List pages come from the feed repository, and detail
 * and share info come from the news repository. List and share Singles move their downstream work
 * to the computation scheduler, and NewsPresenter then observes them on the main thread.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.domain.common.ABaseInteractor
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class NewsInteractor @Inject constructor(
	private val repo: INewsRepository,
	private val feedRepo: IFeedRepository
) : ABaseInteractor(),
	INewsInteractor {

	override fun loadLastNews(): Single<NewsList> {
		return feedRepo.loadLastNews().observeOn(Schedulers.computation())
	}
	
	override fun loadMoreNews(date: Date): Single<NewsList> {
		return feedRepo.loadMoreNews(date).observeOn(Schedulers.computation())
	}

	/**
	 * There is no observeOn here, so results arrive on whatever thread the repository's Single
	 * uses.
	 */
	override fun loadNewsDetail(newsId: Int): Single<News> = repo.loadNewsDetail(newsId)

	override fun getNewsShareInfo(newsId: Int): Single<ShareInfo> =
		repo.getNewsShareInfo(newsId).observeOn(Schedulers.computation())
}
