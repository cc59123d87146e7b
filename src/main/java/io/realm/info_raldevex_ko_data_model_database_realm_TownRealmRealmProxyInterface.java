/*
 * Declares get and set accessors for six fields: an int id, a boolean isActive, and the Strings
 * emblem, guid, name and shortName.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_TownRealmRealmProxyInterface {
    String realmGet$emblem();

    String realmGet$guid();

    int realmGet$id();

    boolean realmGet$isActive();

    String realmGet$name();

    String realmGet$shortName();

    void realmSet$emblem(String emblem);

    void realmSet$guid(String guid);

    void realmSet$id(int id);

    void realmSet$isActive(boolean isActive);

    void realmSet$name(String name);

    void realmSet$shortName(String shortName);
}
