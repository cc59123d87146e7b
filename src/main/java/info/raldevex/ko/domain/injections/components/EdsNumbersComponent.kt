/*
 * Per-activity subcomponent with no extra modules that injects only EdsNumbersFragment.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersFragment

@PerActivity
@Subcomponent
interface EdsNumbersComponent {
    fun inject(target: EdsNumbersFragment)
}
