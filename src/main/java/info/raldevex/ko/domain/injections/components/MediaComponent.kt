/*
 * Dagger subcomponent that field-injects MediaUploadActivity, a class in the usecase package, from
 * MediaModule and the parent graph.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.MediaModule
import info.raldevex.ko.usecase.MediaUploadActivity

@PerActivity
@Subcomponent(modules = [MediaModule::class])
interface MediaComponent {
    fun inject(mediaUploadActivity: MediaUploadActivity)
}
