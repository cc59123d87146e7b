/*
 * Declares the news feed view contract: setting and appending news lists and showing a referral
 * pop-up, on top of the shared list view methods.
 */
package info.raldevex.ko.presentation.main.feed.news

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.news_polls.INewsPollsListView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own strategy, such as showReferralPopUp, are never kept for a view that
 * attaches later.
 */
@StateStrategyType(SkipStrategy::class)
interface INewsListView : INewsPollsListView<News> {
    @StateStrategyType(AddToEndStrategy::class)
    fun setNewsData(dataSet: List<News>)

    @StateStrategyType(AddToEndStrategy::class)
    fun addNewsToData(otherData: List<News>)

    fun showReferralPopUp(onboardModel: OnboardModel)
}
