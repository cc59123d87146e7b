/*
 * Declares conversions in both directions between Realm records for addresses, towns, streets and
 * houses and their non-Realm forms. The non-Realm town, street and house types come from the rest
 * package.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Address;
import info.raldevex.ko.data.model.database.realm.AddressRealm;
import info.raldevex.ko.data.model.database.realm.HouseRealm;
import info.raldevex.ko.data.model.database.realm.StreetRealm;
import info.raldevex.ko.data.model.database.realm.TownRealm;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;

public interface MiscMapper {
    /**
     * Overloads are chosen by parameter type, so each of the two method names covers four
     * conversions.
     */
    Address toBase(AddressRealm addressRealm);

    House toBase(HouseRealm houseRealm);

    Street toBase(StreetRealm streetRealm);

    Town toBase(TownRealm townRealm);

    AddressRealm toRealm(Address address);

    HouseRealm toRealm(House house);

    StreetRealm toRealm(Street street);

    TownRealm toRealm(Town town);
}
