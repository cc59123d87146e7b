/*
 * Supplies MediaRepository objects for Dagger: each get() fetches an IMediaRestApi from the held
 * provider and passes it to the constructor. Because the dependency is typed as the interface,
 * whatever binding the graph supplies is used, and newInstance() builds one from an api the caller
 * already holds.
 */
package info.raldevex.ko.domain.repository.media;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi;

public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<IMediaRestApi> restProvider;

  public MediaRepository_Factory(Provider<IMediaRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public MediaRepository get() {
    return newInstance(restProvider.get());
  }

  public static MediaRepository_Factory create(Provider<IMediaRestApi> restProvider) {
    return new MediaRepository_Factory(restProvider);
  }

  public static MediaRepository newInstance(IMediaRestApi rest) {
    return new MediaRepository(rest);
  }
}
