/*
 * Supplies an IFeedRestApi that the RestModules module builds from an IRestClient and a Gson
 * instance. get resolves the client and then Gson, left to right, and hands both to feedRest.
 * feedRest calls the module and throws a NullPointerException if the module returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_FeedRestFactory implements Factory<IFeedRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RestModules_FeedRestFactory(RestModules module, Provider<IRestClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IFeedRestApi get() {
    // Both providers are queried on every call, since the factory keeps no built API between
    // calls.
    return feedRest(module, clientProvider.get(), gsonProvider.get());
  }

  public static RestModules_FeedRestFactory create(RestModules module,
      Provider<IRestClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RestModules_FeedRestFactory(module, clientProvider, gsonProvider);
  }

  public static IFeedRestApi feedRest(RestModules instance, IRestClient restClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.feedRest(restClient, gson));
  }
}
