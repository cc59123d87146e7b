/*
 * Dagger subcomponent that fills the @Inject members of PushProcessor from PushModule and the
 * parent graph.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.app.PushProcessor
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.PushModule

@PerActivity
@Subcomponent(modules = [(PushModule::class)])
interface IPushComponent {
    fun inject(pushProcessor: PushProcessor)
}
