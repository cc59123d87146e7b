/*
 * Builds IMediaRestApi from an IRestClient by calling MediaModule.mediaRestApi. Its product is the
 * input the media repository factory asks for. Each get() asks the client provider first, then
 * invokes the module, then rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class MediaModule_MediaRestApiFactory implements Factory<IMediaRestApi> {
  private final MediaModule module;

  private final Provider<IRestClient> clientProvider;

  public MediaModule_MediaRestApiFactory(MediaModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IMediaRestApi get() {
    // A fresh client lookup happens on every call; reuse of one client depends on how that binding
    // is scoped.
    return mediaRestApi(module, clientProvider.get());
  }

  public static MediaModule_MediaRestApiFactory create(MediaModule module,
      Provider<IRestClient> clientProvider) {
    return new MediaModule_MediaRestApiFactory(module, clientProvider);
  }

  public static IMediaRestApi mediaRestApi(MediaModule instance, IRestClient client) {
    // Null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mediaRestApi(client));
  }
}
