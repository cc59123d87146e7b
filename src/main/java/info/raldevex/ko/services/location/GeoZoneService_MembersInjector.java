/*
 * Dagger members injector for GeoZoneService, which receives its GeofenceRepository through a
 * field. injectMembers fetches one repository from the stored provider and writes it into the
 * service.
 */
package info.raldevex.ko.services.location;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.geofence.GeofenceRepository;

public final class GeoZoneService_MembersInjector
    implements MembersInjector<GeoZoneService> {
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  public GeoZoneService_MembersInjector(
      Provider<GeofenceRepository> geofenceRepositoryProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
  }

  public static MembersInjector<GeoZoneService> create(
      Provider<GeofenceRepository> geofenceRepositoryProvider) {
    return new GeoZoneService_MembersInjector(geofenceRepositoryProvider);
  }

  @Override
  public void injectMembers(GeoZoneService instance) {
    injectGeofenceRepository(instance, geofenceRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so geofenceRepository must stay non-private in GeoZoneService, and
   * the service must not read it before injection has run.
   */
  public static void injectGeofenceRepository(GeoZoneService instance,
      GeofenceRepository geofenceRepository) {
    instance.geofenceRepository = geofenceRepository;
  }
}
