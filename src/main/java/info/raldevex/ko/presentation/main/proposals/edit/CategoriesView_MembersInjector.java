/*
 * Dagger members injector that fills the presenter field of a CategoriesView from a provider. Each
 * injectMembers call asks the provider for a CategoryPresenter and writes it straight into the
 * field, while create and the constructor only store the provider.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesView_MembersInjector implements MembersInjector<CategoriesView> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoriesView_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesView> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoriesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoriesView instance,
      CategoryPresenter presenter) {
    // A direct field write, which needs presenter to be visible within the package rather than
    // private.
    instance.presenter = presenter;
  }
}
