/*
 * Dagger factory for PatronymicPresenter. get() pulls an IProfileInteracting from the provider and
 * passes it to newInstance, which calls the constructor, so every get() returns a new presenter.
 * create wraps a provider in a factory, and newInstance can also be called directly with an
 * interactor.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class PatronymicPresenter_Factory implements Factory<PatronymicPresenter> {
  private final Provider<IProfileInteracting> profileInteractorProvider;

  public PatronymicPresenter_Factory(Provider<IProfileInteracting> profileInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public PatronymicPresenter get() {
    return newInstance(profileInteractorProvider.get());
  }

  public static PatronymicPresenter_Factory create(
      Provider<IProfileInteracting> profileInteractorProvider) {
    return new PatronymicPresenter_Factory(profileInteractorProvider);
  }

  public static PatronymicPresenter newInstance(IProfileInteracting profileInteractor) {
    return new PatronymicPresenter(profileInteractor);
  }
}
