/*
 * Wraps RestModules.provideOrganizationsRestApi in a Factory for IOrganizationsRestApi. The module
 * and client provider are fixed at construction. Each get() resolves an IRestClient, then calls
 * the static helper, which invokes the module.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideOrganizationsRestApiFactory implements Factory<IOrganizationsRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideOrganizationsRestApiFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IOrganizationsRestApi get() {
    // The IRestClient is fetched lazily at this point, not at construction, so the provider is
    // only consulted when a value is needed.
    return provideOrganizationsRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideOrganizationsRestApiFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideOrganizationsRestApiFactory(module, restClientProvider);
  }

  public static IOrganizationsRestApi provideOrganizationsRestApi(RestModules instance,
      IRestClient restClient) {
    // Null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationsRestApi(restClient));
  }
}
