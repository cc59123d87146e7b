/*
 * Sets an EdsNumbersActivity's presenter field. injectMembers requests an EdsNumbersPresenter from
 * the stored provider and passes it to injectPresenter, which assigns it directly.
 */
package info.raldevex.ko.presentation.eds_numbers;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EdsNumbersActivity_MembersInjector implements MembersInjector<EdsNumbersActivity> {
  private final Provider<EdsNumbersPresenter> presenterProvider;

  public EdsNumbersActivity_MembersInjector(Provider<EdsNumbersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EdsNumbersActivity> create(
      Provider<EdsNumbersPresenter> presenterProvider) {
    return new EdsNumbersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EdsNumbersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Exposed statically so a presenter can be injected without a provider; any earlier value in the
   * field is replaced.
   */
  public static void injectPresenter(EdsNumbersActivity instance, EdsNumbersPresenter presenter) {
    instance.presenter = presenter;
  }
}
