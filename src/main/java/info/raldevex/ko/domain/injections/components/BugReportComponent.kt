/*
 * Per-activity subcomponent injecting BugReportFragment, with ProfileModule added to the root
 * graph's bindings; ComponentProvider caches one instance in bugReportComponent.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.bugreport.BugReportFragment

@PerActivity
@Subcomponent(modules = [ProfileModule::class])
interface BugReportComponent {
    fun inject(bugReportFragment: BugReportFragment)
}
