/*
 * Makes RestModules.provideOnboardingRestApi available as a Factory for IOnboardingRestApi. get()
 * asks restClientProvider for a client and forwards it to the static provideOnboardingRestApi. No
 * value is kept, so repeated calls rerun the module method.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideOnboardingRestApiFactory implements Factory<IOnboardingRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideOnboardingRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IOnboardingRestApi get() {
    return provideOnboardingRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideOnboardingRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideOnboardingRestApiFactory(module, restClientProvider);
  }

  public static IOnboardingRestApi provideOnboardingRestApi(RestModules instance,
      IRestClient restClient) {
    // A null return from the module throws NullPointerException here instead of flowing into an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRestApi(restClient));
  }
}
