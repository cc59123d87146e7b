/*
 * Dagger subcomponent that installs ProposalsProcessModule and injects nothing itself. Its only
 * entry point creates the child list component.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProposalsProcessModule

@Subcomponent(modules = [ProposalsProcessModule::class])
@PerActivity
interface ProposalsProcessComponent {
    fun plusProposalListComponent(): ProposalListComponent
}
