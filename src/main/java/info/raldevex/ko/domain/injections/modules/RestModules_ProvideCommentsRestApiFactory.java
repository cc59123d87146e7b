/*
 * Turns the RestModules binding for ICommentsRestApi into a Factory. Each get() first asks
 * restClientProvider for a client and then passes it to the static provideCommentsRestApi, which
 * delegates to the module. No result is stored between calls.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProvideCommentsRestApiFactory implements Factory<ICommentsRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProvideCommentsRestApiFactory(RestModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ICommentsRestApi get() {
    return provideCommentsRestApi(module, restClientProvider.get());
  }

  public static RestModules_ProvideCommentsRestApiFactory create(RestModules module, Provider<IRestClient> restClientProvider) {
    return new RestModules_ProvideCommentsRestApiFactory(module, restClientProvider);
  }

  public static ICommentsRestApi provideCommentsRestApi(RestModules instance, IRestClient restClient) {
    // If the module method returns null, this throws a NullPointerException rather than letting
    // null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsRestApi(restClient));
  }
}
