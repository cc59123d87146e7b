/*
 * Binds IOnboardingRestApi for injection. The factory pairs the RestsModules instance with a
 * RestClient provider; get resolves the client at call time, and the static
 * provideOnboardingRestApi invokes the module and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideOnboardingRestApiFactory implements Factory<IOnboardingRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideOnboardingRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IOnboardingRestApi get() {
    return provideOnboardingRestApi(module, restClientProvider.get());
  }

  /**
   * Static entry point for building this factory; it does no work beyond the constructor, and the
   * provider is not resolved until get runs.
   */
  public static RestsModules_ProvideOnboardingRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideOnboardingRestApiFactory(module, restClientProvider);
  }

  public static IOnboardingRestApi provideOnboardingRestApi(RestsModules instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRestApi(restClient));
  }
}
