/*
 * Declares the four calls a presenter makes on the Jkh profile screen; AddToEndStrategy on the
 * interface queues each call for replay to views that attach later.
 */
package info.raldevex.ko.presentation.jkh.profile

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IProfileJkhView : MvpView {

    fun wait(state: Boolean)

    fun toast(message: String)

    fun setAddresses(addresses: List<JkhAddress>)

    fun showProfile(profile: ProfileJkh)
}
