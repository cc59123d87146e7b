/*
 * Dagger factory that builds a new MenuPresenter on each get() from a profile repository and a
 * menu repository, each drawn from its own provider at that moment.
 */
package info.raldevex.ko.presentation.design.menu;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.menu.IMenuRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<IMenuRepository> menuRepositoryProvider;

    public MenuPresenter_Factory(Provider<IProfileRepository> profileRepositoryProvider, Provider<IMenuRepository> menuRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.menuRepositoryProvider = menuRepositoryProvider;
    }

    @Override
    public MenuPresenter get() {
        // Both providers are resolved on every call, profile first, in the MenuPresenter
        // constructor's parameter order.
        return newInstance(profileRepositoryProvider.get(), menuRepositoryProvider.get());
    }

    public static MenuPresenter_Factory create(Provider<IProfileRepository> profileRepositoryProvider, Provider<IMenuRepository> menuRepositoryProvider) {
        return new MenuPresenter_Factory(profileRepositoryProvider, menuRepositoryProvider);
    }

    /**
     * Builds a presenter straight from the given repositories, skipping the providers.
     */
    public static MenuPresenter newInstance(IProfileRepository profileRepository, IMenuRepository menuRepository) {
        return new MenuPresenter(profileRepository, menuRepository);
    }
}
