/*
 * Provides IFeedRestAPI by handing the graph's IRestClient to RestsModules' feedRest. get and the
 * static feedRest helper follow the same path: resolve the client, call the module, reject null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.main.feed.domain.IFeedRestAPI;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_FeedRestFactory implements Factory<IFeedRestAPI> {
  private final RestsModules module;

  /**
   * Bound to the IRestClient interface, like the bug report and dictionary factories.
   */
  private final Provider<IRestClient> clientProvider;

  public RestsModules_FeedRestFactory(RestsModules module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IFeedRestAPI get() {
    // The client is fetched on every call; this factory keeps nothing between calls.
    return feedRest(module, clientProvider.get());
  }

  public static RestsModules_FeedRestFactory create(
      RestsModules module, Provider<IRestClient> clientProvider) {
    return new RestsModules_FeedRestFactory(module, clientProvider);
  }

  public static IFeedRestAPI feedRest(RestsModules instance, IRestClient iRestClient) {
    // Throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.feedRest(iRestClient));
  }
}
