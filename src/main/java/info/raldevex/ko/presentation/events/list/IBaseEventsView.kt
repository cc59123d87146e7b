/*
 * View contract for event lists, driven by a Moxy presenter. Commands are queued add-to-end and
 * replayed when a view is re-attached. Onboarding and the share chooser are skipped, so a new view
 * does not show them again.
 */
package info.raldevex.ko.presentation.events.list

import android.net.Uri
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.IBaseView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IBaseEventsView : IBaseView {

    @StateStrategyType(SkipStrategy::class)
    fun showOnboarding(onboard: OnboardModel, key: String)

    fun setEvents(events: Events)

    fun addEvents(events: Events)

    @StateStrategyType(SkipStrategy::class)
    fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event)

    fun wait(state: Boolean)
}
