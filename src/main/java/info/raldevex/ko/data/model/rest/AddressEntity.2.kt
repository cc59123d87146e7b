package info.raldevex.ko.data.model.rest

/**
 * Only id, guid and name are copied; the entity's other fields keep their defaults.
 */
fun Town.toAddressEntity() = AddressEntity(
    id = id,
    guid = guid,
    name = name
)

fun Street.toAddressEntity() = AddressEntity(
    guid = guid,
    parentguid = parentguid,
    name = this.name ?: "",
    prefix = prefix,
    type = type,
    addressType = AddressEntity.Companion.AddressType.STREET
)

fun House.toAddressEntity() = AddressEntity(
    guid = guid,
    parentguid = parentguid,
    name = housenum,
    addressType = AddressEntity.Companion.AddressType.TOWN
)

fun AddressEntity.toTown() = Town(
    id = id,
    guid = guid,
    name = name,
    isActive = isActive
)

/**
 * A missing parentguid becomes an empty string, a missing type becomes 0, and a missing guid
 * becomes a fixed string.
 */
fun AddressEntity.toStreet() = Street(
    parentguid = parentguid ?: "",
    prefix = prefix,
    name = name,
    type = type ?: 0,
    guid = guid ?: "-2147483648"
)

fun AddressEntity.toHouse() = House(
    guid = guid ?: "-2147483648",
    parentguid = parentguid ?: "-2147483648",
    housenum = name
)
