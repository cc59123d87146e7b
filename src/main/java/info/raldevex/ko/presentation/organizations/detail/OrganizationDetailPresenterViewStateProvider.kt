/*
 * Gives Moxy the view state for OrganizationDetailPresenter: each getViewState call returns a new
 * IEntityItemDetailView$$State typed for Organization.
 */
package info.raldevex.ko.presentation.organizations.detail

import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.presentation.main.feed.`IEntityItemDetailView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrganizationDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEntityItemDetailView$$State`<Organization>()
    }

}
