/*
 * Builds UrbanObjectsRepository objects from an IUrbanObjectsRestApi provider: the constructor and
 * create() store it, and get() resolves it, then delegates to newInstance, which calls the
 * repository constructor.
 */
package info.raldevex.ko.domain.repository.urban_objects;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi;

import javax.inject.Provider;

public final class UrbanObjectsRepository_Factory implements Factory<UrbanObjectsRepository> {
  private final Provider<IUrbanObjectsRestApi> restProvider;

  public UrbanObjectsRepository_Factory(Provider<IUrbanObjectsRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  /**
   * The provider is read on every call, and each call returns a new repository instance.
   */
  @Override
  public UrbanObjectsRepository get() {
    return newInstance(restProvider.get());
  }

  public static UrbanObjectsRepository_Factory create(
      Provider<IUrbanObjectsRestApi> restProvider) {
    return new UrbanObjectsRepository_Factory(restProvider);
  }

  public static UrbanObjectsRepository newInstance(IUrbanObjectsRestApi rest) {
    return new UrbanObjectsRepository(rest);
  }
}
