/*
 * Declares get and set accessors for six fields: the Strings guid, name, parentguid, prefix and
 * regioncode, and an int type.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxyInterface {
    String realmGet$guid();

    String realmGet$name();

    String realmGet$parentguid();

    String realmGet$prefix();

    String realmGet$regioncode();

    /**
     * type is the only primitive field here, so unlike the String fields it has no null state.
     */
    int realmGet$type();

    void realmSet$guid(String guid);

    void realmSet$name(String name);

    void realmSet$parentguid(String parentguid);

    void realmSet$prefix(String prefix);

    void realmSet$regioncode(String regioncode);

    void realmSet$type(int type);
}
