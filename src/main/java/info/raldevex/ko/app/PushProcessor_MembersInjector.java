/*
 * Fills the two injectable fields of a PushProcessor from providers: injectMembers asks each
 * provider for one value and assigns it through the matching static method. The static methods can
 * also be called alone, without a provider. The manager is set before the notification creator.
 */
package info.raldevex.ko.app;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.domain.push.INotificationCreator;

public final class PushProcessor_MembersInjector implements MembersInjector<PushProcessor> {
  private final Provider<NotificationManagerCompat> managerProvider;

  private final Provider<INotificationCreator> notificationCreatorProvider;

  public PushProcessor_MembersInjector(Provider<NotificationManagerCompat> managerProvider,
      Provider<INotificationCreator> notificationCreatorProvider) {
    this.managerProvider = managerProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<PushProcessor> create(
      Provider<NotificationManagerCompat> managerProvider,
      Provider<INotificationCreator> notificationCreatorProvider) {
    return new PushProcessor_MembersInjector(managerProvider, notificationCreatorProvider);
  }

  @Override
  public void injectMembers(PushProcessor instance) {
    // Each call asks the providers anew, so whether instances are shared depends on how the
    // providers are scoped.
    injectManager(instance, managerProvider.get());
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  public static void injectManager(
      PushProcessor instance, NotificationManagerCompat manager) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.manager = manager;
  }

  public static void injectNotificationCreator(
      PushProcessor instance, INotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
