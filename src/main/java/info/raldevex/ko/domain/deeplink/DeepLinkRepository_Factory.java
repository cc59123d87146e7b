/*
 * Dagger factory that builds a DeepLinkRepository from a rest API and a coroutine dispatcher, each
 * taken from its own provider. get resolves both providers and passes the values to the static
 * newInstance.
 */
package info.raldevex.ko.domain.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeepLinkRepository_Factory implements Factory<DeepLinkRepository> {
  private final Provider<IDeepLinkRestApi> deeplinkRestApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public DeepLinkRepository_Factory(Provider<IDeepLinkRestApi> deeplinkRestApiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.deeplinkRestApiProvider = deeplinkRestApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DeepLinkRepository get() {
    // Both providers are asked on every call, and each call returns a new repository; this factory
    // stores no instance.
    return newInstance(deeplinkRestApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static DeepLinkRepository_Factory create(
      Provider<IDeepLinkRestApi> deeplinkRestApiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new DeepLinkRepository_Factory(deeplinkRestApiProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds the repository from values the caller already has, with no providers involved.
   */
  public static DeepLinkRepository newInstance(IDeepLinkRestApi deeplinkRestApi,
      CoroutineDispatcher coroutineDispatcher) {
    return new DeepLinkRepository(deeplinkRestApi, coroutineDispatcher);
  }
}
