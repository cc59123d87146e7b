/*
 * Declares the news detail view contract on top of IEntityItemDetailView, adding onboarding,
 * referral popup and News sharing calls. INewsDetailView$$State forwards these to attached views.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.main.feed.models.News
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for the three methods declared here. Their commands in INewsDetailView$$State
 * also use SkipStrategy, so these calls are never replayed.
 */
@StateStrategyType(SkipStrategy::class)
interface INewsDetailView<D>: IEntityItemDetailView<D> {
    fun showOnboarding(onboarding: OnboardModel, news: News)
    fun showReferralPopUp(onboardModel: OnboardModel)
    fun showShareAppChooser(uri: Uri?, text: String, link: String, shareObject: News, shareTypeFrom: String)
}
