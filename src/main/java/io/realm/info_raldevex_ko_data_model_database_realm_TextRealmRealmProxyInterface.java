/*
 * Declares get and set accessors for four fields: a long id and the Strings content, key and
 * title.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_TextRealmRealmProxyInterface {
    String realmGet$content();

    long realmGet$id();

    String realmGet$key();

    String realmGet$title();

    void realmSet$content(String content);

    void realmSet$id(long id);

    void realmSet$key(String key);

    void realmSet$title(String title);
}
