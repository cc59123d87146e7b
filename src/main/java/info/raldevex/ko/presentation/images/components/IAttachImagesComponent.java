/*
 * Declares the injector for AttachImageView, whose presenter comes from AttachImagesModule.
 */
package info.raldevex.ko.presentation.images.components;

import dagger.Component;

import info.raldevex.ko.presentation.images.AttachImageView;
import info.raldevex.ko.presentation.images.modules.AttachImagesModule;

@Component(modules = AttachImagesModule.class)
public interface IAttachImagesComponent {
    void inject(AttachImageView attachImageView);
}
