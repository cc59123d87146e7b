/*
 * Supplies the attach-images presenter. The provider has no scope, so every request builds a new
 * AttachImagePresenter with no dependencies.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.presentation.images.AttachImagePresenter;
import info.raldevex.ko.presentation.images.IAttachImagePresenter;

@Module
public class AttachImagesModule {
    @Provides
    public IAttachImagePresenter getPresenter() {
        return new AttachImagePresenter();
    }
}
