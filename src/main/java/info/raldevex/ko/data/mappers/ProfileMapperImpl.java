/*
 * Copies profile and address data field by field between three shapes: Realm persistence objects
 * (ProfileRealm, AddressRealm and its town, street and house parts), the Profile/Address model,
 * and the ProfileRest network object. The Realm path nests: the profile converters call the
 * address converter, which calls the town, street and house converters, so a whole address tree is
 * rebuilt with new objects at every level. The REST path copies the profile flat and hands its
 * address over as is. No state is kept between calls, and every converter returns null for a null
 * argument, so a missing nested part stays null in the result.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Address;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.database.realm.AddressRealm;
import info.raldevex.ko.data.model.database.realm.HouseRealm;
import info.raldevex.ko.data.model.database.realm.ProfileRealm;
import info.raldevex.ko.data.model.database.realm.StreetRealm;
import info.raldevex.ko.data.model.database.realm.TownRealm;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.ProfileRest;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;

public class ProfileMapperImpl implements ProfileMapper {

    @Override
    public Town toBase(TownRealm realm) {
        // A null town yields null, which lets toBase(AddressRealm) pass an absent city straight
        // through without its own check.
        if (realm == null)
            return null;

        // Town is the rest-package class, and it is also what Address holds as its city through
        // toBase(AddressRealm).
        Town town = new Town();
        town.setId(realm.getId());
        town.setName(realm.getName());
        town.setGuid(realm.getGuid());
        town.setActive(realm.isActive());
        town.setEmblem(realm.getEmblem());

        return town;
    }

    @Override
    public House toBase(HouseRealm realm) {
        if (realm == null)
            return null;

        // Only guid, parent guid and house number are carried, and the parent link stays a plain
        // value that is never resolved to a street object.
        House house = new House();
        house.setGuid(realm.getGuid());
        house.setParentguid(realm.getParentguid());
        house.setHousenum(realm.getHousenum());

        return house;
    }

    @Override
    public Street toBase(StreetRealm realm) {
        if (realm == null)
            return null;

        // All six street fields are copied one to one, and the parent guid is kept as a value
        // rather than looked up.
        Street street = new Street();
        street.setGuid(realm.getGuid());
        street.setParentguid(realm.getParentguid());
        street.setRegioncode(realm.getRegioncode());
        street.setPrefix(realm.getPrefix());
        street.setName(realm.getName());
        street.setType(realm.getType());

        return street;
    }

    @Override
    public Address toBase(AddressRealm realm) {
        if (realm == null)
            return null;

        // Each nested part goes through its own toBase overload, chosen by the getter's static
        // type. For example, an address with a city but no street or house comes back with its
        // city set and its street and house null.
        Address address = new Address();
        address.setId(realm.getId());
        address.setCity(toBase(realm.getCity()));
        address.setStreet(toBase(realm.getStreet()));
        address.setHouse(toBase(realm.getHouse()));
        // The private-sector flag is copied as a primitive, so it is always set, even when every
        // nested part is null.
        address.setPrivateSector(realm.isPrivateSector());

        return address;
    }

    @Override
    public TownRealm toRealm(Town town) {
        if (town == null)
            return null;

        // A fresh TownRealm is built on each call, and its identity is carried only by the copied
        // id and guid values.
        TownRealm townRealm = new TownRealm();
        townRealm.setId(town.getId());
        townRealm.setName(town.getName());
        townRealm.setGuid(town.getGuid());
        townRealm.setActive(town.isActive());
        townRealm.setEmblem(town.getEmblem());

        return townRealm;
    }

    @Override
    public HouseRealm toRealm(House house) {
        if (house == null)
            return null;

        // This is the reverse of toBase(HouseRealm) and carries the same three fields.
        HouseRealm houseRealm = new HouseRealm();
        houseRealm.setGuid(house.getGuid());
        houseRealm.setParentguid(house.getParentguid());
        houseRealm.setHousenum(house.getHousenum());

        return houseRealm;
    }

    @Override
    public StreetRealm toRealm(Street street) {
        if (street == null)
            return null;

        // This is the reverse of toBase(StreetRealm), with the same six fields.
        StreetRealm streetRealm = new StreetRealm();
        streetRealm.setGuid(street.getGuid());
        streetRealm.setParentguid(street.getParentguid());
        streetRealm.setRegioncode(street.getRegioncode());
        streetRealm.setPrefix(street.getPrefix());
        streetRealm.setName(street.getName());
        streetRealm.setType(street.getType());

        return streetRealm;
    }

    @Override
    public AddressRealm toRealm(Address address) {
        if (address == null)
            return null;

        // Mirrors toBase(AddressRealm): the nested parts go through the toRealm overloads, so the
        // returned tree is made only of newly created Realm objects.
        AddressRealm addressRealm = new AddressRealm();
        addressRealm.setId(address.getId());
        addressRealm.setCity(toRealm(address.getCity()));
        addressRealm.setStreet(toRealm(address.getStreet()));
        addressRealm.setHouse(toRealm(address.getHouse()));
        addressRealm.setPrivateSector(address.isPrivateSector());

        return addressRealm;
    }

    @Override
    public Profile toBase(ProfileRealm profileRealm) {
        if (profileRealm == null) {
            return null;
        }

        // The address is rebuilt through toBase(AddressRealm). privateSector, trialInfo and
        // trialMode are not read from the Realm object, so a Profile loaded this way leaves them
        // at whatever a new Profile holds.
        Profile profile = new Profile();
        profile.setProfileId(profileRealm.getProfileId());
        profile.setFullName(profileRealm.getFullName());
        profile.setFirstName(profileRealm.getFirstName());
        profile.setLastName(profileRealm.getLastName());
        profile.setPhoneNumber(profileRealm.getPhoneNumber());
        profile.setProfilePhoto(profileRealm.getProfilePhoto());
        profile.setAddress(toBase(profileRealm.getAddress()));
        // The access, refresh and social tokens are restored exactly as stored, next to the other
        // profile fields.
        profile.setAccessToken(profileRealm.getAccessToken());
        profile.setRefreshToken(profileRealm.getRefreshToken());
        profile.setEmail(profileRealm.getEmail());
        profile.setEmailConfirmed(profileRealm.getEmailConfirmed());
        profile.setSocialType(profileRealm.getSocialType());
        profile.setSocialToken(profileRealm.getSocialToken());
        profile.setOpenEvents(profileRealm.isOpenEvents());
        profile.setPatronymic(profileRealm.getPatronymic());


        return profile;
    }

    @Override
    public ProfileRealm toRealm(Profile profile) {
        if (profile == null) {
            return null;
        }

        // This is the write side of the Realm pair and sets the same fields that
        // toBase(ProfileRealm) reads. privateSector and the trial fields are again not written.
        ProfileRealm profileRealm = new ProfileRealm();
        profileRealm.setProfileId(profile.getProfileId());
        profileRealm.setFullName(profile.getFullName());
        profileRealm.setPhoneNumber(profile.getPhoneNumber());
        profileRealm.setProfilePhoto(profile.getProfilePhoto());
        profileRealm.setAccessToken(profile.getAccessToken());
        profileRealm.setRefreshToken(profile.getRefreshToken());
        profileRealm.setEmail(profile.getEmail());
        profileRealm.setEmailConfirmed(profile.getEmailConfirmed());
        profileRealm.setSocialType(profile.getSocialType());
        profileRealm.setSocialToken(profile.getSocialToken());
        profileRealm.setLastName(profile.getLastName());
        profileRealm.setFirstName(profile.getFirstName());
        // The address is converted into new Realm objects rather than attached as the model
        // instance.
        profileRealm.setAddress(toRealm(profile.getAddress()));
        profileRealm.setOpenEvents(profile.isOpenEvents());
        profileRealm.setPatronymic(profile.getPatronymic());

        return profileRealm;
    }

    @Override
    public Profile toBase(ProfileRest profileRest) {
        if (profileRest == null) {
            return null;
        }

        // Unlike the Realm path, the REST profile also carries privateSector and the trial fields.
        // Its address is taken as getAddress returns it rather than rebuilt, since both sides
        // accept the same address type.
        Profile profile = new Profile();
        profile.setProfileId(profileRest.getProfileId());
        profile.setFullName(profileRest.getFullName());
        profile.setFirstName(profileRest.getFirstName());
        profile.setLastName(profileRest.getLastName());
        profile.setPhoneNumber(profileRest.getPhoneNumber());
        profile.setProfilePhoto(profileRest.getProfilePhoto());
        profile.setAddress(profileRest.getAddress());
        profile.setPrivateSector(profileRest.getPrivateSector());
        profile.setAccessToken(profileRest.getAccessToken());
        profile.setRefreshToken(profileRest.getRefreshToken());
        profile.setEmail(profileRest.getEmail());
        profile.setEmailConfirmed(profileRest.getEmailConfirmed());
        profile.setSocialType(profileRest.getSocialType());
        profile.setSocialToken(profileRest.getSocialToken());
        profile.setTrialInfo(profileRest.getTrialInfo());
        profile.setTrialMode(profileRest.isTrialMode());
        profile.setOpenEvents(profileRest.isOpenEvents());
        profile.setPatronymic(profileRest.getPatronymic());

        return profile;
    }

    @Override
    public ProfileRest toRest(Profile profile) {
        if (profile == null) {
            return null;
        }

        // Copies back the same eighteen fields that toBase(ProfileRest) reads, so both REST
        // directions cover an identical set.
        ProfileRest profileRest = new ProfileRest();
        profileRest.setProfileId(profile.getProfileId());
        profileRest.setFullName(profile.getFullName());
        profileRest.setFirstName(profile.getFirstName());
        profileRest.setLastName(profile.getLastName());
        profileRest.setPhoneNumber(profile.getPhoneNumber());
        profileRest.setProfilePhoto(profile.getProfilePhoto());
        profileRest.setAccessToken(profile.getAccessToken());
        profileRest.setRefreshToken(profile.getRefreshToken());
        profileRest.setEmail(profile.getEmail());
        profileRest.setEmailConfirmed(profile.getEmailConfirmed());
        profileRest.setSocialType(profile.getSocialType());
        profileRest.setSocialToken(profile.getSocialToken());
        // As in toBase(ProfileRest), the address is handed over as returned, with no per-field
        // conversion.
        profileRest.setAddress(profile.getAddress());
        profileRest.setPrivateSector(profile.getPrivateSector());
        profileRest.setTrialInfo(profile.getTrialInfo());
        profileRest.setTrialMode(profile.isTrialMode());
        profileRest.setOpenEvents(profile.isOpenEvents());
        profileRest.setPatronymic(profile.getPatronymic());

        return profileRest;
    }
}
