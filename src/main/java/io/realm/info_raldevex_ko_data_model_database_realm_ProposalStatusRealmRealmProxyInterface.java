/*
 * Declares paired get and set accessors for two fields, an int id and a String name.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxyInterface {
    int realmGet$id();

    String realmGet$name();

    void realmSet$id(int id);

    void realmSet$name(String name);
}
