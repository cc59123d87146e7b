/*
 * Supplies an IOnboardingRepository by passing an IOnboardingRestApi to
 * RepositoriesModule.onboardingRepository; get() resolves the API from its provider on every call
 * and delegates to the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi;

public final class RepositoriesModule_OnboardingRepositoryFactory implements Factory<IOnboardingRepository> {
  private final RepositoriesModule module;

  private final Provider<IOnboardingRestApi> restProvider;

  public RepositoriesModule_OnboardingRepositoryFactory(RepositoriesModule module,
      Provider<IOnboardingRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IOnboardingRepository get() {
    return onboardingRepository(module, restProvider.get());
  }

  public static RepositoriesModule_OnboardingRepositoryFactory create(RepositoriesModule module,
      Provider<IOnboardingRestApi> restProvider) {
    return new RepositoriesModule_OnboardingRepositoryFactory(module, restProvider);
  }

  public static IOnboardingRepository onboardingRepository(RepositoriesModule module,
      IOnboardingRestApi rest) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so this helper never returns null.
    return Preconditions.checkNotNullFromProvides(module.onboardingRepository(rest));
  }
}
