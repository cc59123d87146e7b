package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

/**
 * Builds LaunchLocalStorage instances for Dagger; it needs no dependencies, so a single shared
 * factory serves every caller.
 */
public final class LaunchLocalStorage_Factory implements Factory<LaunchLocalStorage> {
  @Override
  public LaunchLocalStorage get() {
    return newInstance();
  }

  public static LaunchLocalStorage_Factory create() {
    // Returns the one holder instance every time instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static LaunchLocalStorage newInstance() {
    return new LaunchLocalStorage();
  }

  /**
   * The JVM initializes this nested class on its first use, so the factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final LaunchLocalStorage_Factory INSTANCE = new LaunchLocalStorage_Factory();
  }
}
