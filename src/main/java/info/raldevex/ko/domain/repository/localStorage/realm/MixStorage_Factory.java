/*
 * Dagger factory for MixStorage, which takes no dependencies. create() returns a single shared
 * factory from the nested holder class, while each get() or newInstance() call constructs a fresh
 * MixStorage.
 */
package info.raldevex.ko.domain.repository.localStorage.realm;

import dagger.internal.Factory;

public final class MixStorage_Factory implements Factory<MixStorage> {
  @Override
  public MixStorage get() {
    return newInstance();
  }

  public static MixStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MixStorage newInstance() {
    return new MixStorage();
  }

  private static final class InstanceHolder {
    static final MixStorage_Factory INSTANCE = new MixStorage_Factory();
  }
}
