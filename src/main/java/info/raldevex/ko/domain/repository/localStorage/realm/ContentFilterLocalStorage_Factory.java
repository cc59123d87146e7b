/*
 * Dagger factory for ContentFilterLocalStorage, which takes no dependencies. create() therefore
 * hands out one shared factory, yet get() still builds a new storage object on every call.
 */
package info.raldevex.ko.domain.repository.localStorage.realm;

import dagger.internal.Factory;

public final class ContentFilterLocalStorage_Factory implements Factory<ContentFilterLocalStorage> {
  @Override
  public ContentFilterLocalStorage get() {
    return newInstance();
  }

  public static ContentFilterLocalStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentFilterLocalStorage newInstance() {
    return new ContentFilterLocalStorage();
  }

  /**
   * Holder idiom: JVM class loading initialises INSTANCE lazily, and only once, on first use of
   * create().
   */
  private static final class InstanceHolder {
    static final ContentFilterLocalStorage_Factory INSTANCE = new ContentFilterLocalStorage_Factory();
  }
}
