/*
 * Dagger factory that builds SmsPresenter from two dependencies. create stores providers for a
 * StartRepository and an IProfileInteracting, get resolves both, and newInstance passes them to
 * the constructor in that order.
 */
package info.raldevex.ko.presentation.auth.sms;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.auth.StartRepository;

public final class SmsPresenter_Factory implements Factory<SmsPresenter> {
  private final Provider<StartRepository> startRepositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  public SmsPresenter_Factory(Provider<StartRepository> startRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
  }

  @Override
  public SmsPresenter get() {
    // Both providers are asked again on every get, so each call yields a new presenter; the
    // arguments must stay in constructor order, repository first, profile interactor second.
    return newInstance(startRepositoryProvider.get(), profileInteractingProvider.get());
  }

  public static SmsPresenter_Factory create(
      Provider<StartRepository> startRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider) {
    return new SmsPresenter_Factory(startRepositoryProvider, profileInteractingProvider);
  }

  public static SmsPresenter newInstance(StartRepository startRepository,
      IProfileInteracting profileInteracting) {
    return new SmsPresenter(startRepository, profileInteracting);
  }
}
