/*
 * Declares realmGet$ and realmSet$ pairs for a draft combining a message, a date and a history
 * flag with links to a proposal type, an address, a category and a list of attachment images.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.AddressLocationRealm;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;

import java.util.Date;

public interface info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$isEnabledShowInHistory();
    public void realmSet$isEnabledShowInHistory(boolean value);
    public Date realmGet$dateAt();
    public void realmSet$dateAt(Date value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public ProposalTypeRealm realmGet$proposalType();
    public void realmSet$proposalType(ProposalTypeRealm value);
    /**
     * address uses AddressLocationRealm, the string-and-location form, not AddressRealm with its
     * linked town, street and house objects.
     */
    public AddressLocationRealm realmGet$address();
    public void realmSet$address(AddressLocationRealm value);
    public CategoryRealm realmGet$category();
    public void realmSet$category(CategoryRealm value);
    /**
     * images is a RealmList of AttachmentRealm, so one draft can carry several attachments.
     */
    public RealmList<AttachmentRealm> realmGet$images();
    public void realmSet$images(RealmList<AttachmentRealm> value);
    /**
     * lastStatusUpdatedAt is a second Date, separate from dateAt.
     */
    public Date realmGet$lastStatusUpdatedAt();
    public void realmSet$lastStatusUpdatedAt(Date value);
}
