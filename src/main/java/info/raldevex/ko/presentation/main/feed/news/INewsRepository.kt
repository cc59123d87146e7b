/*
 * Data-source contract that returns RxJava Singles for a single news item's detail and for its
 * share info, both looked up by id.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.presentation.main.feed.models.News

import io.reactivex.rxjava3.core.Single

interface INewsRepository {
    fun loadNewsDetail(newsId: Int) : Single<News>
    fun getNewsShareInfo(newsId: Int) : Single<ShareInfo>
}
