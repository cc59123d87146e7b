/*
 * Declares realmGet$ and realmSet$ pairs for an author with a long id, first and last names, an
 * avatar string and a primitive highlight flag.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public boolean realmGet$isHighlighted();
    public void realmSet$isHighlighted(boolean value);
}
