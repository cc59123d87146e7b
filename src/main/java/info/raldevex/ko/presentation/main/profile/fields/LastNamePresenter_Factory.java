/*
 * Dagger factory for LastNamePresenter. Each get() takes an interactor from the provider and
 * builds a new presenter through newInstance, so every call returns a new instance. create wraps a
 * provider in a factory, and newInstance builds a presenter directly from an interactor.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class LastNamePresenter_Factory implements Factory<LastNamePresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public LastNamePresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LastNamePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LastNamePresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new LastNamePresenter_Factory(interactorProvider);
  }

  public static LastNamePresenter newInstance(IProfileInteracting interactor) {
    return new LastNamePresenter(interactor);
  }
}
