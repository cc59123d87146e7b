/*
 * Supplies Moxy with a new IUrbanObjectsListView$$State instance each time the presenter's view
 * state is requested.
 */
package info.raldevex.ko.presentation.urban_objects

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UrbanObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IUrbanObjectsListView$$State`()
    }
}
