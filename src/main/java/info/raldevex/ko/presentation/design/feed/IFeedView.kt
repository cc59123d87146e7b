/*
 * Declares the feed screen's view commands for Moxy. The class-level annotation keeps only the
 * latest call of each method for replay to a reattached view, unless a method sets its own
 * strategy.
 */
package info.raldevex.ko.presentation.design.feed

import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.domain.common.OnboardModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface IFeedView : MvpView {

    /**
     * Every loading-state change is kept and replayed in order.
     */
    @AddToEnd
    fun wait(state: Boolean)

    fun setStructure(structure: FeedStructureController)

    fun setHeader(regionName: String)

    fun setWeather(weather: FeedWeather)

    fun hideWeather()

    @Skip
    fun error(message: String)

    @Skip
    fun showOnboardDialog(onboardModel: OnboardModel)

    @Skip
    fun setUpdateHeader()
}
