/*
 * Dagger subcomponent for the organizations list and detail fragments. It has no modules of its
 * own, so every dependency comes from the parent component or from @Inject constructors.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.organizations.OrganizationsListFragment
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailFragment

@PerActivity
@Subcomponent
interface OrganizationComponent {
    fun inject(organizationsListFragment: OrganizationsListFragment)
    fun inject(organizationDetailFragment: OrganizationDetailFragment)

}
