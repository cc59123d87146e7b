package info.raldevex.ko.data;

import java.util.HashMap;

/**
 * The GlobalRegistry provides storage and type-safe access to base application data.
 * Operates with key-value.
 * Stores data for all life cycle of the process
 */
@Deprecated
public class GlobalRegistry {

    private static volatile GlobalRegistry instance;
    /**
     * Guarded by this instance's lock; every accessor below is synchronized.
     */
    private final HashMap<Key, String> registryStorage = new HashMap<>();
    private volatile boolean guestSession;


    /**
     * The constructor is needed so that there is no possibility to create an instance of this Class outside
     */
    private GlobalRegistry() {
    }

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static GlobalRegistry getInstance() {
        GlobalRegistry localInstance = instance;
        if (localInstance == null) {
            synchronized (GlobalRegistry.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new GlobalRegistry();
                }
            }
        }
        return localInstance;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public synchronized String getVariable(Key key) {
        String value = null;
        if (registryStorage.containsKey(key)) {
            value = registryStorage.get(key);
        }
        return value;
    }

    public synchronized GlobalRegistry addVariable(Key key, String value) {
        registryStorage.put(key, value);
        return this;
    }

    public synchronized GlobalRegistry removeVariable(Key key) {
        registryStorage.remove(key);
        return this;
    }

    public synchronized boolean containsKey(Key key) {
        return registryStorage.containsKey(key);
    }

    public synchronized boolean isGuestSession() {
        return guestSession;
    }

    /**
     * This flag is kept apart from the map, so it is not linked to the GUEST_SESSION key.
     */
    public synchronized GlobalRegistry setGuestSession(boolean guestSession) {
        this.guestSession = guestSession;
        return this;
    }

    //region - Key
    public enum Key {
        DEVICE_TYPE,
        APP_VERSION,
        ACCESS_TOKEN,
        REFRESH_TOKEN,
        GUEST_SESSION,
        FILES_DIR,
        KEY_CREATED_DRAFT
    }
    //endregion

}
