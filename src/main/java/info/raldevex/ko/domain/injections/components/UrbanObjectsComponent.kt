/*
 * Dagger subcomponent for the urban objects list and detail fragments. It declares no modules, so
 * all dependencies come from the parent or from @Inject constructors.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsFragment
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailFragment

@PerActivity
@Subcomponent
interface UrbanObjectsComponent {
    fun inject(urbanObjectsFragment: UrbanObjectsFragment)

    fun inject(objectsDetailFragment: UrbanObjectDetailFragment)
}
