/*
 * Declares realmGet$ and realmSet$ pairs for an attachment: a type, original and preview strings,
 * a source, a file name and a creation time.
 */
package io.realm;

import java.util.Date;

public interface info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$preview();
    public void realmSet$preview(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
    /**
     * createdAt is a java.util.Date, the same type used for the date fields of comments and
     * drafts.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
}
