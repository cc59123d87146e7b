/*
 * Supplies the Gson instance from NetModule.gson, which needs no other bindings, so this factory
 * holds only the module.
 */
package info.raldevex.ko.domain.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_GsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_GsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static NetModule_GsonFactory create(NetModule module) {
    return new NetModule_GsonFactory(module);
  }

  public static Gson gson(NetModule instance) {
    // Any null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
