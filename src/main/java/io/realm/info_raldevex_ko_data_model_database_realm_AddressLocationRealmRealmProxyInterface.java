/*
 * Declares paired realmGet$ and realmSet$ accessors for an address held as plain strings (town,
 * country, street, house and full address), plus a link to a separate LocationRealm object.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.LocationRealm;

public interface info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxyInterface {
    public String realmGet$town();
    public void realmSet$town(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$fullAddress();
    public void realmSet$fullAddress(String value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$house();
    public void realmSet$house(String value);
}
