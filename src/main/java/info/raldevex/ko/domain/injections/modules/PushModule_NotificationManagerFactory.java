/*
 * Supplies the NotificationManagerCompat binding by resolving the application Context and passing
 * it to PushModule.notificationManager. Each get() resolves the Context and calls the module
 * again, with no caching in this factory.
 */
package info.raldevex.ko.domain.injections.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushModule_NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final PushModule module;

  private final Provider<Context> appContextProvider;

  public PushModule_NotificationManagerFactory(PushModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The Context is taken from its provider on this call and then handed to the module through
    // the static helper.
    return notificationManager(module, appContextProvider.get());
  }

  public static PushModule_NotificationManagerFactory create(PushModule module,
      Provider<Context> appContextProvider) {
    return new PushModule_NotificationManagerFactory(module, appContextProvider);
  }

  public static NotificationManagerCompat notificationManager(PushModule instance,
      Context appContext) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so get()
    // never yields a null manager.
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(appContext));
  }
}
