/*
 * Dagger factory that builds a new PhoneTextWatcher on each get(), while create() returns one
 * shared factory instance.
 */
package info.raldevex.ko.presentation.common;

import dagger.internal.Factory;

public final class PhoneTextWatcher_Factory implements Factory<PhoneTextWatcher> {
    @Override
    public PhoneTextWatcher get() {
        return newInstance();
    }

    public static PhoneTextWatcher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhoneTextWatcher newInstance() {
        return new PhoneTextWatcher();
    }

    /**
     * Loaded only on first use, so the shared factory is created lazily.
     */
    private static final class InstanceHolder {
        static final PhoneTextWatcher_Factory INSTANCE = new PhoneTextWatcher_Factory();
    }
}
