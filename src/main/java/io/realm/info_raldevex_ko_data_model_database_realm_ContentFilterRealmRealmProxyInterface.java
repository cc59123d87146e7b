/*
 * Declares realmGet$ and realmSet$ pairs for a content filter: a name and short name, an int
 * position, an int type, a boolean state and an int id.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$state();
    public void realmSet$state(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
