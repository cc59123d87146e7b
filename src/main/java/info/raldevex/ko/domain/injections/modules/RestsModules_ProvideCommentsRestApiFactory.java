/*
 * Wraps RestsModules.provideCommentsRestApi as a Dagger Factory for ICommentsRestApi. The module
 * and a RestClient provider are fixed at construction; get resolves the client at call time and
 * passes it through the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi;
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import javax.inject.Provider;

public final class RestsModules_ProvideCommentsRestApiFactory implements Factory<ICommentsRestApi> {
  private final RestsModules module;

  private final Provider<RestClient> restClientProvider;

  public RestsModules_ProvideCommentsRestApiFactory(RestsModules module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ICommentsRestApi get() {
    return provideCommentsRestApi(module, restClientProvider.get());
  }

  public static RestsModules_ProvideCommentsRestApiFactory create(RestsModules module,
      Provider<RestClient> restClientProvider) {
    return new RestsModules_ProvideCommentsRestApiFactory(module, restClientProvider);
  }

  public static ICommentsRestApi provideCommentsRestApi(RestsModules instance,
      RestClient restClient) {
    // A null from the module method is rejected here with a NullPointerException, so this binding
    // either yields a non-null ICommentsRestApi or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsRestApi(restClient));
  }
}
