/*
 * Declares matching get and set accessors for three fields: a long socialId and the Strings
 * socialToken and socialType.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxyInterface {
    long realmGet$socialId();

    String realmGet$socialToken();

    String realmGet$socialType();

    void realmSet$socialId(long socialId);

    void realmSet$socialToken(String socialToken);

    void realmSet$socialType(String socialType);
}
