/*
 * Declares what a presenter can make the feed list screen do: a city toolbar, dialogs, pop-ups and
 * a share chooser, plus the list commands inherited from IStopPullRefresh. Moxy's state class
 * queues or drops each call according to its strategy.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.net.Uri

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import info.raldevex.ko.presentation.main.feed.models.FeedItem
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip makes SkipStrategy the default, so an unannotated call reaches only a view attached at that
 * moment.
 */
@Skip
interface IFeedAllList: IStopPullRefresh<FeedItem> {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCityToolbar(cityName: String)

    fun showEvaluationDialog(
        onDismiss: () -> Unit,
        onVoteClicked: (Int) -> Unit
    )

    fun showOnboardingPopUp(onboardingModel: OnboardingModel)

    fun showOnboardDialog(onboardModel: OnboardModel)

    fun showRefClipboardPopup(referrerLink: String)

    fun showFirstFavoriteDialog()

    fun showShareAppChooser(
        uri: Uri?,
        text: String,
        link: String,
        shareType: String,
        shareFrom: String?,
        shareObject: Any?
    )
}
