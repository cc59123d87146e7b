/*
 * Sets the App instance's profileRepository field from a Provider of IProfileRepository. The
 * constructor or create keeps the provider, and injectMembers takes one value from it and passes
 * it to injectProfileRepository, which writes the field directly.
 */
package info.raldevex.ko.app;

import dagger.MembersInjector;

import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  public App_MembersInjector(Provider<IProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new App_MembersInjector(profileRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Asks the provider on every call instead of holding a value in this class.
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectProfileRepository(App instance,
      IProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
