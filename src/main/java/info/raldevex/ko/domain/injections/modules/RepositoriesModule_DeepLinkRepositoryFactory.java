/*
 * Builds the IDeepLinkRepository binding by resolving an IDeepLinkRestApi and passing it to
 * RepositoriesModule.deepLinkRepository. The constructor and create() only store the module and
 * provider. Each get() resolves the API, calls the module and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi;

public final class RepositoriesModule_DeepLinkRepositoryFactory implements Factory<IDeepLinkRepository> {
  private final RepositoriesModule module;

  private final Provider<IDeepLinkRestApi> restProvider;

  public RepositoriesModule_DeepLinkRepositoryFactory(RepositoriesModule module,
      Provider<IDeepLinkRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IDeepLinkRepository get() {
    // The REST API is resolved anew on each call before the module method runs.
    return deepLinkRepository(module, restProvider.get());
  }

  public static RepositoriesModule_DeepLinkRepositoryFactory create(RepositoriesModule module,
      Provider<IDeepLinkRestApi> restProvider) {
    return new RepositoriesModule_DeepLinkRepositoryFactory(module, restProvider);
  }

  public static IDeepLinkRepository deepLinkRepository(RepositoriesModule instance,
      IDeepLinkRestApi restProvider) {
    // restProvider holds the resolved IDeepLinkRestApi. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.deepLinkRepository(restProvider));
  }
}
