/*
 * Supplies FirstNamePresenter objects for injection. get() pulls an interactor from the stored
 * provider and passes it to newInstance, which calls the constructor; create only wraps the
 * provider.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

@SuppressWarnings("all")
public final class FirstNamePresenter_Factory implements Factory<FirstNamePresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public FirstNamePresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FirstNamePresenter get() {
    // Returns a new presenter on every call, so its stored settedValue starts null each time.
    return newInstance(interactorProvider.get());
  }

  public static FirstNamePresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new FirstNamePresenter_Factory(interactorProvider);
  }

  public static FirstNamePresenter newInstance(IProfileInteracting interactor) {
    return new FirstNamePresenter(interactor);
  }
}
