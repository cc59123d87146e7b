/*
 * Dagger subcomponent without modules that injects PetitionDetailActivity, even though the
 * parameter is named detailFragment.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity

@PerActivity
@Subcomponent
interface PetitionComponent {
    fun inject(detailFragment: PetitionDetailActivity)
}
