/*
 * Supplies the android.os.Handler binding by calling PushModule.handler with no dependencies. Each
 * get() calls the module again and keeps no Handler of its own.
 */
package info.raldevex.ko.domain.injections.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_HandlerFactory implements Factory<Handler> {
  private final PushModule module;

  public PushModule_HandlerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return handler(module);
  }

  public static PushModule_HandlerFactory create(PushModule module) {
    return new PushModule_HandlerFactory(module);
  }

  public static Handler handler(PushModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if handler() returns null, so get()
    // always returns a Handler or throws.
    return Preconditions.checkNotNullFromProvides(instance.handler());
  }
}
