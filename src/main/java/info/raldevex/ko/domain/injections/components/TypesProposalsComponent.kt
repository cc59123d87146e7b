/*
 * Dagger subcomponent that injects the TypesView used in proposal editing, with bindings from
 * TypesPresenterModule and the parent component.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.TypesPresenterModule
import info.raldevex.ko.presentation.main.proposals.edit.TypesView

@PerActivity
@Subcomponent(modules = [TypesPresenterModule::class])
interface TypesProposalsComponent {
    fun inject(typesProposalsView: TypesView)
}
