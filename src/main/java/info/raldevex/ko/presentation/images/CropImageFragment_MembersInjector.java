/*
 * Dagger member injector for CropImageFragment: each injectMembers call takes one presenter from
 * the provider and writes it straight into the fragment's protected presenter field. The static
 * injectPresenter does the same assignment for a presenter the caller already has.
 */
package info.raldevex.ko.presentation.images;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CropImageFragment_MembersInjector implements MembersInjector<CropImageFragment> {
    private final Provider<ICropImagePresenter> presenterProvider;

    public CropImageFragment_MembersInjector(Provider<ICropImagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CropImageFragment> create(Provider<ICropImagePresenter> presenterProvider) {
        return new CropImageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CropImageFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CropImageFragment instance, ICropImagePresenter presenter) {
        instance.presenter = presenter;
    }
}
