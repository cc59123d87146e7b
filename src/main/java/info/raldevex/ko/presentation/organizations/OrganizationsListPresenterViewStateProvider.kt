/*
 * Gives Moxy the view state for this presenter, a new IOrganizationListView$$State on each call.
 */
package info.raldevex.ko.presentation.organizations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrganizationsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IOrganizationListView$$State`()
}
