/*
 * Supplies OnboardingRepository objects for Dagger from an IOnboardingRestApi that get() fetches
 * from the held provider on every call. The dependency is typed as the interface, so whichever
 * binding the graph provides is used. create() wraps the provider without resolving it, and
 * newInstance() builds from an existing api.
 */
package info.raldevex.ko.domain.repository.onboarding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi;

public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  private final Provider<IOnboardingRestApi> restProvider;

  public OnboardingRepository_Factory(Provider<IOnboardingRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public OnboardingRepository get() {
    return newInstance(restProvider.get());
  }

  public static OnboardingRepository_Factory create(Provider<IOnboardingRestApi> restProvider) {
    return new OnboardingRepository_Factory(restProvider);
  }

  public static OnboardingRepository newInstance(IOnboardingRestApi rest) {
    return new OnboardingRepository(rest);
  }
}
