/*
 * Builds an ICropImageComponent that gives a CropImageFragment its presenter from a
 * caller-supplied CropImageModule. There is no create() shortcut, because build() insists on a
 * module being set first. Each inject then asks that module for a new CropImagePresenter bound to
 * its router.
 */
package info.raldevex.ko.presentation.images.components;

import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.images.CropImageFragment;
import info.raldevex.ko.presentation.images.CropImageFragment_MembersInjector;
import info.raldevex.ko.presentation.images.modules.CropImageModule;
import info.raldevex.ko.presentation.images.modules.CropImageModule_GetPresenterFactory;

public final class DaggerICropImageComponent {
    private DaggerICropImageComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CropImageModule cropImageModule;

        private Builder() {
        }

        public Builder cropImageModule(CropImageModule cropImageModule) {
            this.cropImageModule = Preconditions.checkNotNull(cropImageModule);
            return this;
        }

        public ICropImageComponent build() {
            // Throws IllegalStateException when cropImageModule() was not called. No default can
            // be made, because CropImageModule's only constructor needs an IImageRouter.
            Preconditions.checkBuilderRequirement(cropImageModule, CropImageModule.class);
            return new ICropImageComponentImpl(cropImageModule);
        }
    }

    private static final class ICropImageComponentImpl implements ICropImageComponent {
        private final ICropImageComponentImpl iCropImageComponentImpl = this;
        private final CropImageModule cropImageModule;

        ICropImageComponentImpl(CropImageModule cropImageModuleParam) {
            this.cropImageModule = cropImageModuleParam;
        }

        private CropImageFragment injectCropImageFragment(CropImageFragment instance) {
            // One module, and so one router, backs every presenter this component creates.
            CropImageFragment_MembersInjector.injectPresenter(instance, CropImageModule_GetPresenterFactory.getPresenter(cropImageModule));
            return instance;
        }

        @Override
        public void inject(CropImageFragment cropImageFragment) {
            injectCropImageFragment(cropImageFragment);
        }
    }
}
