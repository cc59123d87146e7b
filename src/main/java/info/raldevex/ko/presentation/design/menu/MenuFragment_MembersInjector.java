/*
 * Dagger members injector that assigns a MenuFragment's presenter field. injectMembers calls the
 * provider afresh on every injection, while injectPresenter sets a given presenter directly, which
 * requires the field to be non-private.
 */
package info.raldevex.ko.presentation.design.menu;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    private final Provider<MenuPresenter> presenterProvider;

    public MenuFragment_MembersInjector(Provider<MenuPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> presenterProvider) {
        return new MenuFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MenuFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MenuFragment instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
