/*
 * Dagger factory for CountSymbolTextWatcher. create always returns one shared factory kept in a
 * nested holder class, while get and newInstance build a new watcher on each call.
 */
package info.raldevex.ko.presentation.common;

import dagger.internal.Factory;

public final class CountSymbolTextWatcher_Factory implements Factory<CountSymbolTextWatcher> {
  @Override 
  public CountSymbolTextWatcher get() {
    return newInstance();
  }

  public static CountSymbolTextWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountSymbolTextWatcher newInstance() {
    return new CountSymbolTextWatcher();
  }

  /**
   * By JVM class-init rules, the holder is loaded and INSTANCE built only on the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final CountSymbolTextWatcher_Factory INSTANCE = new CountSymbolTextWatcher_Factory();
  }
}
