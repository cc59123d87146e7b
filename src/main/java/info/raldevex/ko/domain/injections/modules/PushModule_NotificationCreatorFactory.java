/*
 * Builds the INotificationCreator binding from the application Context and a Gson instance by
 * delegating to PushModule.notificationCreator. The constructor and create() only store the module
 * and the two providers. get() resolves them, calls the module and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.push.INotificationCreator;

public final class PushModule_NotificationCreatorFactory implements Factory<INotificationCreator> {
  private final PushModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public PushModule_NotificationCreatorFactory(PushModule module,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public INotificationCreator get() {
    // The Context provider is resolved before the Gson provider, and both are resolved anew on
    // each call. This matches the (appContext, gson) parameter order of the helper.
    return notificationCreator(module, appContextProvider.get(), gsonProvider.get());
  }

  public static PushModule_NotificationCreatorFactory create(PushModule module,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider) {
    return new PushModule_NotificationCreatorFactory(module, appContextProvider, gsonProvider);
  }

  public static INotificationCreator notificationCreator(PushModule instance, Context appContext,
      Gson gson) {
    // The module's return value passes through checkNotNullFromProvides, which throws a
    // NullPointerException instead of letting a null creator escape.
    return Preconditions.checkNotNullFromProvides(instance.notificationCreator(appContext, gson));
  }
}
