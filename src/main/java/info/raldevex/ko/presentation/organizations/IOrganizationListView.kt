/*
 * Declares the view calls of the organization list screen on top of IBaseView.
 */
package info.raldevex.ko.presentation.organizations

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.presentation.common.IBaseView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level AddToEndStrategy makes every call here be queued for replay.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface IOrganizationListView : IBaseView {
    fun wait(state: Boolean)
    fun setOrganizations(organizations: Organizations)
    fun appendOrganization(organizations: Organizations)
    fun setCategories(categories: List<Category>)
    /**
     * payload defaults to null, so callers may leave it out.
     */
    fun onUpdate(organization: Organization, payload: String? = null)
}
