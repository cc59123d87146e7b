/*
 * Dagger subcomponent that field-injects both launch activities, LaunchActivity and
 * NewLaunchActivity, using ProfileModule and the parent's bindings, with one overload per class.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.main.launch.LaunchActivity
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity

@PerActivity
@Subcomponent(modules = [(ProfileModule::class)])
interface LaunchActivityComponent {
    fun inject(launchActivity: LaunchActivity)
    fun inject(launchActivity: NewLaunchActivity)
}
