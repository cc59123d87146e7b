/*
 * Builds GeofenceRepository objects for Dagger from a GeofenceRestApi and an IMixStorage. Each
 * get() call pulls one of each from the two stored providers and passes them to the constructor in
 * that order. The factory itself keeps no repository, so any reuse depends on the providers.
 * create() only wraps the providers in a new factory, and newInstance() builds straight from
 * arguments the caller already has.
 */
package info.raldevex.ko.domain.repository.geofence;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.geofence.rest.GeofenceRestApi;
import info.raldevex.ko.domain.repository.localStorage.IMixStorage;

public final class GeofenceRepository_Factory implements Factory<GeofenceRepository> {
  private final Provider<GeofenceRestApi> restProvider;

  private final Provider<IMixStorage> storageProvider;

  public GeofenceRepository_Factory(Provider<GeofenceRestApi> restProvider,
      Provider<IMixStorage> storageProvider) {
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GeofenceRepository get() {
    return newInstance(restProvider.get(), storageProvider.get());
  }

  public static GeofenceRepository_Factory create(Provider<GeofenceRestApi> restProvider,
      Provider<IMixStorage> storageProvider) {
    return new GeofenceRepository_Factory(restProvider, storageProvider);
  }

  public static GeofenceRepository newInstance(GeofenceRestApi rest, IMixStorage storage) {
    return new GeofenceRepository(rest, storage);
  }
}
