/*
 * Supplies GeofenceRestApi objects for Dagger, each built around an IRestClient taken from the
 * held provider at the moment get() runs. create() only wraps a provider in a new factory, and
 * newInstance() builds directly from a client already at hand.
 */
package info.raldevex.ko.domain.repository.geofence.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class GeofenceRestApi_Factory implements Factory<GeofenceRestApi> {
  private final Provider<IRestClient> clientProvider;

  public GeofenceRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GeofenceRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static GeofenceRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new GeofenceRestApi_Factory(clientProvider);
  }

  public static GeofenceRestApi newInstance(IRestClient client) {
    return new GeofenceRestApi(client);
  }
}
