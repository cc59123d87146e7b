/*
 * Declares paired get and set accessors for a long id and a String name.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxyInterface {
    long realmGet$id();

    String realmGet$name();

    void realmSet$id(long id);

    void realmSet$name(String name);
}
