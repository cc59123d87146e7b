/*
 * Produces IMediaRepository by handing an IMediaRestApi from its provider to
 * MediaModule.mediaRepository. The REST API binding is asked for again on every get(). The module
 * result is null-checked before it is returned, and nothing is cached here.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.media.IMediaRepository;
import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi;

public final class MediaModule_MediaRepositoryFactory implements Factory<IMediaRepository> {
  private final MediaModule module;

  private final Provider<IMediaRestApi> apiProvider;

  public MediaModule_MediaRepositoryFactory(MediaModule module,
      Provider<IMediaRestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IMediaRepository get() {
    // The API is resolved before the module method runs, so a failure in the API chain stops the
    // repository from being built.
    return mediaRepository(module, apiProvider.get());
  }

  public static MediaModule_MediaRepositoryFactory create(MediaModule module,
      Provider<IMediaRestApi> apiProvider) {
    return new MediaModule_MediaRepositoryFactory(module, apiProvider);
  }

  public static IMediaRepository mediaRepository(MediaModule instance, IMediaRestApi api) {
    // Shared by get() and any direct caller, so both go through the same null check.
    return Preconditions.checkNotNullFromProvides(instance.mediaRepository(api));
  }
}
