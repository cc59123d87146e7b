/*
 * Copies address data between Realm records and the non-Realm Address, Town, Street and House
 * objects, one field at a time through getters and setters. Every method returns null for a null
 * argument and otherwise builds a new object. The two Address methods pass city, street and house
 * to the matching single-type overloads in this class, so one call converts the whole address.
 * There is no state, so the methods can be called in any order.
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

public class MiscMapperImpl implements MiscMapper {

    /**
     * Town keeps its id, name, guid, active flag and emblem. toRealm(Town) writes the same five
     * fields, so a round trip loses none of them.
     */
    @Override
    public Town toBase(TownRealm townRealm) {
        if ( townRealm == null ) {
            return null;
        }

        Town town = new Town();

        town.setId( townRealm.getId() );
        town.setName( townRealm.getName() );
        town.setGuid( townRealm.getGuid() );
        town.setActive( townRealm.isActive() );
        town.setEmblem( townRealm.getEmblem() );

        return town;
    }

    /**
     * Copies guid, parentguid and housenum; toRealm(House) copies the same three back.
     */
    @Override
    public House toBase(HouseRealm houseRealm) {
        if ( houseRealm == null ) {
            return null;
        }

        House house = new House();

        house.setGuid( houseRealm.getGuid() );
        house.setParentguid( houseRealm.getParentguid() );
        house.setHousenum( houseRealm.getHousenum() );

        return house;
    }

    /**
     * Six fields each way, with the same set in toRealm(Street).
     */
    @Override
    public Street toBase(StreetRealm streetRealm) {
        if ( streetRealm == null ) {
            return null;
        }

        Street street = new Street();

        street.setGuid( streetRealm.getGuid() );
        street.setParentguid( streetRealm.getParentguid() );
        street.setRegioncode( streetRealm.getRegioncode() );
        street.setPrefix( streetRealm.getPrefix() );
        street.setName( streetRealm.getName() );
        street.setType( streetRealm.getType() );

        return street;
    }

    /**
     * City, street and house each go through the overload matching their static type. A null part
     * becomes null in the result, while the id and privateSector flag are still copied.
     */
    @Override
    public Address toBase(AddressRealm addressRealm) {
        if ( addressRealm == null ) {
            return null;
        }

        Address address = new Address();

        address.setId( addressRealm.getId() );
        address.setCity( toBase( addressRealm.getCity() ) );
        address.setStreet( toBase( addressRealm.getStreet() ) );
        address.setHouse( toBase( addressRealm.getHouse() ) );
        address.setPrivateSector( addressRealm.isPrivateSector() );

        return address;
    }

    @Override
    public TownRealm toRealm(Town town) {
        if ( town == null ) {
            return null;
        }

        TownRealm townRealm = new TownRealm();

        townRealm.setId( town.getId() );
        townRealm.setName( town.getName() );
        townRealm.setGuid( town.getGuid() );
        townRealm.setActive( town.isActive() );
        townRealm.setEmblem( town.getEmblem() );

        return townRealm;
    }

    @Override
    public HouseRealm toRealm(House house) {
        if ( house == null ) {
            return null;
        }

        HouseRealm houseRealm = new HouseRealm();

        houseRealm.setGuid( house.getGuid() );
        houseRealm.setParentguid( house.getParentguid() );
        houseRealm.setHousenum( house.getHousenum() );

        return houseRealm;
    }

    @Override
    public StreetRealm toRealm(Street street) {
        if ( street == null ) {
            return null;
        }

        StreetRealm streetRealm = new StreetRealm();

        streetRealm.setGuid( street.getGuid() );
        streetRealm.setParentguid( street.getParentguid() );
        streetRealm.setRegioncode( street.getRegioncode() );
        streetRealm.setPrefix( street.getPrefix() );
        streetRealm.setName( street.getName() );
        streetRealm.setType( street.getType() );

        return streetRealm;
    }

    /**
     * Mirror of toBase(AddressRealm). Nested parts are rebuilt through the toRealm overloads, each
     * as a new object, and a null part stays null.
     */
    @Override
    public AddressRealm toRealm(Address address) {
        if ( address == null ) {
            return null;
        }

        AddressRealm addressRealm = new AddressRealm();

        addressRealm.setId( address.getId() );
        addressRealm.setCity( toRealm( address.getCity() ) );
        addressRealm.setStreet( toRealm( address.getStreet() ) );
        addressRealm.setHouse( toRealm( address.getHouse() ) );
        addressRealm.setPrivateSector( address.isPrivateSector() );

        return addressRealm;
    }
}
