/*
 * Dagger factory for MediaUploadPresenter, which depends only on the media repository. get() asks
 * the provider for a repository on each call and builds a new presenter through newInstance, while
 * create merely wraps the constructor.
 */
package info.raldevex.ko.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.media.IMediaRepository;

public final class MediaUploadPresenter_Factory implements Factory<MediaUploadPresenter> {
  private final Provider<IMediaRepository> repositoryProvider;

  public MediaUploadPresenter_Factory(Provider<IMediaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MediaUploadPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static MediaUploadPresenter_Factory create(
      Provider<IMediaRepository> repositoryProvider) {
    return new MediaUploadPresenter_Factory(repositoryProvider);
  }

  public static MediaUploadPresenter newInstance(IMediaRepository repository) {
    return new MediaUploadPresenter(repository);
  }
}
