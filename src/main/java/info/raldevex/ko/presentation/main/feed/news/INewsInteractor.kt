/*
 * Contract for news-feed business logic in which every call returns an RxJava Single: the detail
 * of one news item, the latest page, an older page loaded from a Date, and share info for one news
 * id.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.domain.common.IInteracting
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsList

import io.reactivex.rxjava3.core.Single

import java.util.Date

interface INewsInteractor : IInteracting {
    fun loadNewsDetail(newsId: Int) : Single<News>
    fun loadMoreNews(date: Date) : Single<NewsList>
    fun loadLastNews(): Single<NewsList>
    fun getNewsShareInfo(newsId : Int): Single<ShareInfo>
}
