/*
 * Per-activity subcomponent that only injects ContestProfileActivity, using inherited AppComponent
 * bindings and adding no module.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity

@PerActivity
@Subcomponent
interface ContestProfileComponent {
    fun inject(contestProfileActivity: ContestProfileActivity)
}
