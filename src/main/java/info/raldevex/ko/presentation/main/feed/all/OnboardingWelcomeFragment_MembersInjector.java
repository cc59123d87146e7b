/*
 * Assigns an IProfileStorage to an OnboardingWelcomeFragment's profileStorage field. injectMembers
 * resolves the stored provider once per call and delegates to the static injectProfileStorage.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;

public final class OnboardingWelcomeFragment_MembersInjector implements MembersInjector<OnboardingWelcomeFragment> {
  private final Provider<IProfileStorage> profileStorageProvider;

  public OnboardingWelcomeFragment_MembersInjector(
      Provider<IProfileStorage> profileStorageProvider) {
    this.profileStorageProvider = profileStorageProvider;
  }

  public static MembersInjector<OnboardingWelcomeFragment> create(
      Provider<IProfileStorage> profileStorageProvider) {
    return new OnboardingWelcomeFragment_MembersInjector(profileStorageProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeFragment instance) {
    injectProfileStorage(instance, profileStorageProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; calling this again overwrites any
   * storage set earlier.
   */
  public static void injectProfileStorage(OnboardingWelcomeFragment instance,
      IProfileStorage profileStorage) {
    instance.profileStorage = profileStorage;
  }
}
