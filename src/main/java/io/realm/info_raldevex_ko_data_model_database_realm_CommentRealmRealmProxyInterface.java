/*
 * Declares realmGet$ and realmSet$ pairs for a comment with an id, message, date, status, a linked
 * AuthorRealm and the type and id it is attached to.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.AuthorRealm;

import java.util.Date;

public interface info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Date realmGet$dateAt();
    public void realmSet$dateAt(Date value);
    /**
     * editable is a boxed Boolean, unlike the primitive flags elsewhere, so it can hold null and
     * must be checked before unboxing.
     */
    public Boolean realmGet$editable();
    public void realmSet$editable(Boolean value);
    public AuthorRealm realmGet$author();
    public void realmSet$author(AuthorRealm value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * commentableType and the int commentableId are stored as plain values, not as a link to
     * another object.
     */
    public String realmGet$commentableType();
    public void realmSet$commentableType(String value);
    public int realmGet$commentableId();
    public void realmSet$commentableId(int value);
}
