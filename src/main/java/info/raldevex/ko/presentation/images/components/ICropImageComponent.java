/*
 * Declares the injector for CropImageFragment, whose presenter comes from CropImageModule and its
 * router.
 */
package info.raldevex.ko.presentation.images.components;

import dagger.Component;

import info.raldevex.ko.presentation.images.CropImageFragment;
import info.raldevex.ko.presentation.images.modules.CropImageModule;

@Component(modules = CropImageModule.class)
public interface ICropImageComponent {
    void inject(CropImageFragment cropImageFragment);
}
