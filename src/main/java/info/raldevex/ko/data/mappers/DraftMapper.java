/*
 * Declares draft conversions between domain Draft and Realm-stored DraftRealm, and conversions of
 * Location and AddressLocation to and from their Realm forms. By extending four other mappers, it
 * also requires their type, proposal status, category and attachment conversions.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.realm.AddressLocationRealm;
import info.raldevex.ko.data.model.database.realm.DraftRealm;
import info.raldevex.ko.data.model.database.realm.LocationRealm;
import info.raldevex.ko.services.Location;
import info.raldevex.ko.services.location.AddressLocation;

import java.util.List;

public interface DraftMapper extends TypesMapper, ProposalStatusMapper, CategoryMapper, AttachmentMapper {
    Draft toBase(DraftRealm obj);

    DraftRealm toRealm(Draft obj);

    List<Draft> realmToDraft(List<DraftRealm> obj);

    Location toBase(LocationRealm locationRealm);

    AddressLocationRealm toRealm(AddressLocation location);

    AddressLocation toBase(AddressLocationRealm location);

    LocationRealm toRealm(Location obj);
}
