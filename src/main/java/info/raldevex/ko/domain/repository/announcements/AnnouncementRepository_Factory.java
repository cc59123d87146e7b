/*
 * Dagger Factory that builds an AnnouncementRepository from a provided IAnnouncementRestApi;
 * create stores the provider, and get pulls from it and calls newInstance.
 */
package info.raldevex.ko.domain.repository.announcements;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi;

import javax.inject.Provider;

public final class AnnouncementRepository_Factory implements Factory<AnnouncementRepository> {
  private final Provider<IAnnouncementRestApi> restProvider;

  public AnnouncementRepository_Factory(Provider<IAnnouncementRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public AnnouncementRepository get() {
    // A separate repository is built on every call, not cached.
    return newInstance(restProvider.get());
  }

  public static AnnouncementRepository_Factory create(Provider<IAnnouncementRestApi> restProvider) {
    return new AnnouncementRepository_Factory(restProvider);
  }

  public static AnnouncementRepository newInstance(IAnnouncementRestApi rest) {
    return new AnnouncementRepository(rest);
  }
}
