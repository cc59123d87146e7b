/*
 * Supplies IOrganizationsRestApi through Dagger's Factory interface: the stored module builds the
 * API from a RestClient that get pulls from its provider each time it is called.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi;

import javax.inject.Provider;

public final class RestsModules_ProvideOrganizationsRestApiFactory implements Factory<IOrganizationsRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideOrganizationsRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IOrganizationsRestApi get() {
    return provideOrganizationsRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideOrganizationsRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideOrganizationsRestApiFactory(module, restClientProvider);
  }

  public static IOrganizationsRestApi provideOrganizationsRestApi(RestsModules instance,
      RestClient restClient) {
    // A null from RestsModules.provideOrganizationsRestApi becomes a NullPointerException at this
    // point, so injection sites see either a real organizations API or a failure while it is being
    // provided.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationsRestApi(restClient));
  }
}
