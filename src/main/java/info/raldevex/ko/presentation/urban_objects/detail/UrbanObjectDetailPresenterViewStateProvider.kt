/*
 * Gives Moxy a fresh IEntityItemDetailView state typed for UrbanObject, used as
 * UrbanObjectDetailPresenter's view state that buffers its view commands.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.presentation.main.feed.`IEntityItemDetailView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UrbanObjectDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEntityItemDetailView$$State`<UrbanObject>()
    }
}
