/*
 * Adds profile conversions between REST, Realm and base forms to the address conversions inherited
 * from MiscMapper, so one implementation must supply both sets.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.database.realm.ProfileRealm;
import info.raldevex.ko.data.model.rest.ProfileRest;

public interface ProfileMapper extends MiscMapper {
    Profile toBase(ProfileRest profileRest);

    Profile toBase(ProfileRealm profileRealm);

    ProfileRealm toRealm(Profile profile);

    ProfileRest toRest(Profile profile);

}
