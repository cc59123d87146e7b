/*
 * Dagger Factory that builds an AnnouncementRestApi around an IRestClient; create keeps the
 * provider for later get calls and newInstance builds from a client already at hand.
 */
package info.raldevex.ko.domain.repository.announcements.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class AnnouncementRestApi_Factory implements Factory<AnnouncementRestApi> {
  private final Provider<IRestClient> clientProvider;

  public AnnouncementRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AnnouncementRestApi get() {
    // The provider is queried anew on each call, and each call constructs a new API object.
    return newInstance(clientProvider.get());
  }

  public static AnnouncementRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new AnnouncementRestApi_Factory(clientProvider);
  }

  public static AnnouncementRestApi newInstance(IRestClient client) {
    return new AnnouncementRestApi(client);
  }
}
