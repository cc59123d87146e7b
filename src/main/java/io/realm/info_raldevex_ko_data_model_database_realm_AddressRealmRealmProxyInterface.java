/*
 * Declares realmGet$ and realmSet$ pairs for an address whose city, street and house are linked
 * TownRealm, StreetRealm and HouseRealm objects rather than strings.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.HouseRealm;
import info.raldevex.ko.data.model.database.realm.StreetRealm;
import info.raldevex.ko.data.model.database.realm.TownRealm;

public interface info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxyInterface {
    public boolean realmGet$isPrivateSector();
    public void realmSet$isPrivateSector(boolean value);
    public TownRealm realmGet$city();
    public void realmSet$city(TownRealm value);
    public StreetRealm realmGet$street();
    public void realmSet$street(StreetRealm value);
    public HouseRealm realmGet$house();
    public void realmSet$house(HouseRealm value);
    /**
     * The id here is an int, while the author, category, comment and draft records use long ids.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
}
