/*
 * Dagger subcomponent that field-injects WebTextFragment from the registration agreement package,
 * using TextsModule and the parent graph.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.TextsModule
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment

@PerActivity
@Subcomponent(modules = [(TextsModule::class)])
interface TextsComponent {

    fun inject(webFragment: WebTextFragment)
}
