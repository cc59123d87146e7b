/*
 * Dagger subcomponent with no scope for ProposalsListFragment. It is opened through
 * ProposalsProcessComponent.plusProposalListComponent, so it also sees that parent's bindings.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.modules.ProposalsListModule
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListFragment

@Subcomponent(modules = [ProposalsListModule::class])
interface ProposalListComponent {
    fun inject(proposalListFragment: ProposalsListFragment)
}
