/*
 * Injects an EdsNumbersPresenter into an EdsNumbersFragment, whose field is named
 * edsNumbersPresenter rather than presenter. injectMembers fetches from the provider, and
 * injectEdsNumbersPresenter performs the assignment.
 */
package info.raldevex.ko.presentation.eds_numbers;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EdsNumbersFragment_MembersInjector implements MembersInjector<EdsNumbersFragment> {
  private final Provider<EdsNumbersPresenter> edsNumbersPresenterProvider;

  public EdsNumbersFragment_MembersInjector(
      Provider<EdsNumbersPresenter> edsNumbersPresenterProvider) {
    this.edsNumbersPresenterProvider = edsNumbersPresenterProvider;
  }

  public static MembersInjector<EdsNumbersFragment> create(
      Provider<EdsNumbersPresenter> edsNumbersPresenterProvider) {
    return new EdsNumbersFragment_MembersInjector(edsNumbersPresenterProvider);
  }

  @Override
  public void injectMembers(EdsNumbersFragment instance) {
    // EdsNumbersActivity's injector takes the same presenter type; whether both screens get one
    // shared instance depends on the provider each receives.
    injectEdsNumbersPresenter(instance, edsNumbersPresenterProvider.get());
  }

  public static void injectEdsNumbersPresenter(EdsNumbersFragment instance,
      EdsNumbersPresenter edsNumbersPresenter) {
    instance.edsNumbersPresenter = edsNumbersPresenter;
  }
}
