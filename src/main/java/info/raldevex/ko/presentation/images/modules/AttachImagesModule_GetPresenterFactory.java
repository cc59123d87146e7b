/*
 * Wraps AttachImagesModule.getPresenter as a Factory, so each get() call invokes the module once
 * and returns its result.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.images.IAttachImagePresenter;

public final class AttachImagesModule_GetPresenterFactory implements Factory<IAttachImagePresenter> {
    private final AttachImagesModule module;

    public AttachImagesModule_GetPresenterFactory(AttachImagesModule module) {
        this.module = module;
    }

    @Override
    public IAttachImagePresenter get() {
        return getPresenter(module);
    }

    public static AttachImagesModule_GetPresenterFactory create(AttachImagesModule module) {
        return new AttachImagesModule_GetPresenterFactory(module);
    }

    public static IAttachImagePresenter getPresenter(AttachImagesModule instance) {
        // Throws NullPointerException if the module's provider returns null, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.getPresenter());
    }
}
