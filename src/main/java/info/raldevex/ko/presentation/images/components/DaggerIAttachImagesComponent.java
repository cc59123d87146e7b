/*
 * Builds an IAttachImagesComponent that fills an AttachImageView's presenter from
 * AttachImagesModule. Callers use builder() with an optional module, or create(). Either way
 * build() supplies a default AttachImagesModule when none was set, and each inject call asks the
 * module for a presenter.
 */
package info.raldevex.ko.presentation.images.components;

import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.images.AttachImageView;
import info.raldevex.ko.presentation.images.AttachImageView_MembersInjector;
import info.raldevex.ko.presentation.images.modules.AttachImagesModule;
import info.raldevex.ko.presentation.images.modules.AttachImagesModule_GetPresenterFactory;

public final class DaggerIAttachImagesComponent {
    private DaggerIAttachImagesComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static IAttachImagesComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private AttachImagesModule attachImagesModule;

        private Builder() {
        }

        public Builder attachImagesModule(AttachImagesModule attachImagesModule) {
            // A null module fails here with a NullPointerException, not later at build time.
            this.attachImagesModule = Preconditions.checkNotNull(attachImagesModule);
            return this;
        }

        public IAttachImagesComponent build() {
            // AttachImagesModule has a no-argument constructor, so a missing module can be made
            // here instead of being required.
            if (attachImagesModule == null) {
                this.attachImagesModule = new AttachImagesModule();
            }
            return new IAttachImagesComponentImpl(attachImagesModule);
        }
    }

    private static final class IAttachImagesComponentImpl implements IAttachImagesComponent {
        private final IAttachImagesComponentImpl iAttachImagesComponentImpl = this;
        private final AttachImagesModule attachImagesModule;

        IAttachImagesComponentImpl(AttachImagesModule attachImagesModuleParam) {
            this.attachImagesModule = attachImagesModuleParam;
        }

        private AttachImageView injectAttachImageView(AttachImageView instance) {
            // Calls the module's getPresenter on every injection, and that method returns a new
            // AttachImagePresenter each time, so injected views do not share a presenter.
            AttachImageView_MembersInjector.injectPresenter(instance, AttachImagesModule_GetPresenterFactory.getPresenter(attachImagesModule));
            return instance;
        }

        @Override
        public void inject(AttachImageView attachImageView) {
            injectAttachImageView(attachImageView);
        }
    }
}
