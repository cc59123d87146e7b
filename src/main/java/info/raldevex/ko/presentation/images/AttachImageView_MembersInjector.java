/*
 * Fills the presenter field of an AttachImageView. injectMembers takes one presenter from the held
 * provider and assigns it straight to the view's package-private field. Because the field is set
 * directly, setPresenter, which links presenter and view, is not run here.
 */
package info.raldevex.ko.presentation.images;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AttachImageView_MembersInjector implements MembersInjector<AttachImageView> {
    private final Provider<IAttachImagePresenter> presenterProvider;

    public AttachImageView_MembersInjector(
            Provider<IAttachImagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AttachImageView> create(
            Provider<IAttachImagePresenter> presenterProvider) {
        return new AttachImageView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AttachImageView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AttachImageView instance,
                                       IAttachImagePresenter presenter) {
        instance.presenter = presenter;
    }
}
