/*
 * Moxy view contract for the news feed: methods default to SkipStrategy and reach only attached
 * views, while setNewsData and addNewsToData are queued with AddToEndStrategy and replayed on
 * reattach.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.news_polls.INewsPollsListView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface INewsView : INewsPollsListView<News> {

    @StateStrategyType(AddToEndStrategy::class)
    fun setNewsData(dataSet: List<News>)
    @StateStrategyType(AddToEndStrategy::class)
    fun addNewsToData(otherData: List<News>)

    fun showReferralPopUp(onboardModel: OnboardModel)

}
