/*
 * Fetches a news item and its share info from the feed API, runs both requests on the IO
 * scheduler, and passes any failure through the base repository's error handler. For a news
 * detail, the stored author is read first, so each comment's author can be flagged when its id
 * matches.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi
import info.raldevex.ko.presentation.main.feed.models.News

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsRepository(
    private val api: IFeedRestApi,
    private val storage: IFeedLocalStorage
) : INewsRepository, BaseRepository() {

    override fun loadNewsDetail(newsId: Int): Single<News> {
        // Read once when the method is called, not when the Single emits; if it is null, no
        // comment flags are touched.
        val owner = storage.getAuthor()
        return api.loadNews(newsId)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .map { data ->
                // Marks comments written by the current user
                owner?.let {
                    data.comments?.forEach {
                        // Both ids are compared on every comment, so a flag is set to true or
                        // false and never left over from earlier.
                        it.author?.itsMe = it.author?.id == owner.id
                    }
                }
                data
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getNewsShareInfo(newsId: Int): Single<ShareInfo> {
        return api.getNewsShareInfo(newsId)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .subscribeOn(Schedulers.io())
    }
}
