/*
 * Dagger factory that builds RegistrationPagePresenter from providers of StartRepository and
 * IMixRepository. get resolves both and forwards them to newInstance, which passes them to the
 * constructor in that same order.
 */
package info.raldevex.ko.presentation.auth.registration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.auth.StartRepository;
import info.raldevex.ko.domain.repository.mix.IMixRepository;

public final class RegistrationPagePresenter_Factory implements Factory<RegistrationPagePresenter> {
  private final Provider<StartRepository> startRepositoryProvider;

  private final Provider<IMixRepository> mixRepositoryProvider;

  public RegistrationPagePresenter_Factory(Provider<StartRepository> startRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public RegistrationPagePresenter get() {
    // Both providers are resolved anew on every call, so every get returns a separate presenter.
    // The argument order must match the constructor, with the start repository first.
    return newInstance(startRepositoryProvider.get(), mixRepositoryProvider.get());
  }

  public static RegistrationPagePresenter_Factory create(
      Provider<StartRepository> startRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider) {
    return new RegistrationPagePresenter_Factory(startRepositoryProvider, mixRepositoryProvider);
  }

  /**
   * Constructs from dependencies the caller already resolved, bypassing both providers.
   */
  public static RegistrationPagePresenter newInstance(StartRepository startRepository,
      IMixRepository mixRepository) {
    return new RegistrationPagePresenter(startRepository, mixRepository);
  }
}
