/*
 * Dagger members injector that fills the presenter field of a RegAuthFragment with a
 * RegAuthPresenter taken from its provider.
 */
package info.raldevex.ko.presentation.auth;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegAuthFragment_MembersInjector implements MembersInjector<RegAuthFragment> {
  private final Provider<RegAuthPresenter> presenterProvider;

  public RegAuthFragment_MembersInjector(Provider<RegAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegAuthFragment> create(
      Provider<RegAuthPresenter> presenterProvider) {
    return new RegAuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegAuthFragment instance) {
    // The provider is asked again on every injection. Whether the same presenter comes back
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so RegAuthFragment.presenter must not be private.
   */
  public static void injectPresenter(RegAuthFragment instance, RegAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
