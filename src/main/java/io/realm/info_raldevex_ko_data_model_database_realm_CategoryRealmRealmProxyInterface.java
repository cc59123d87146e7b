/*
 * Declares realmGet$ and realmSet$ pairs for a category that can nest: children holds
 * CategoryRealm objects in a RealmList, and parentId stores a long id.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.CategoryRealm;

public interface info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public RealmList<CategoryRealm> realmGet$children();
    public void realmSet$children(RealmList<CategoryRealm> value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
}
