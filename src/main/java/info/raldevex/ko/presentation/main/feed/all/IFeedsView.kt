/*
 * Declares the contract the feed screen's view implements, with Moxy strategies deciding which
 * calls are kept for replay on a view that attaches later. Methods without their own annotation
 * use AddToEndSingleStrategy from the interface annotation, so only the latest showLoading or
 * onError is kept, while SkipStrategy calls are never stored.
 */
package info.raldevex.ko.presentation.main.feed.all

import info.raldevex.ko.data.model.rest.widget.Feed
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFeedsView : MvpView {

    fun showLoading(value: Boolean)

    /**
     * Skipped, so a batch of feeds sent while no view is attached is lost and is not replayed
     * later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun addFeeds(feeds: List<Feed<*>?>?, actionClear: Boolean)

    fun onError(message: String?)

    @StateStrategyType(value = SkipStrategy::class)
    fun showOnboardDialog(onboardModel: OnboardModel?)

    @StateStrategyType(value = SkipStrategy::class)
    fun share(link: String?, shareType: String?, shareFrom: String? = null, shareObject: Any? = null)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCityToolbar(cityName: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showClipBoardPopup(link: String, place: ContestSharePlace)
}
