/*
 * Per-activity subcomponent, extended with EditorActivityModule, that injects DraftActivity and
 * EditProposalFragment. A single cached instance, as in ComponentProvider.editActivityComponent,
 * gives both the same @PerActivity-scoped objects.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.EditorActivityModule
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.presentation.main.proposals.edit.EditProposalFragment

@PerActivity
@Subcomponent(modules = [EditorActivityModule::class])
interface EditActivityComponent {
    fun inject(activity: DraftActivity)
    fun inject(target: EditProposalFragment)
}
