/*
 * Creates PhonePresenter instances for injection. Each get call takes an IProfileInteracting from
 * the provider and passes it to the constructor, so every call yields a new presenter.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public PhonePresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhonePresenter get() {
    // The provider is asked again on each call, so its scope decides whether presenters share one
    // interactor.
    return newInstance(interactorProvider.get());
  }

  public static PhonePresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new PhonePresenter_Factory(interactorProvider);
  }

  public static PhonePresenter newInstance(IProfileInteracting interactor) {
    return new PhonePresenter(interactor);
  }
}
