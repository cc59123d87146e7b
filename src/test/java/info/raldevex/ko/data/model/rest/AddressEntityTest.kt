/*
 * Checks that a Street and a House pass through AddressEntity and back unchanged, and what an
 * entity holding only a name turns into.
 */
package info.raldevex.ko.data.model.rest

import org.junit.Assert.assertEquals
import org.junit.Test

class AddressEntityTest {

    @Test
    fun streetAndHouseRoundTripThroughTheAddressEntity() {
        val street = Street(parentguid = "town-1", prefix = "ул.", name = "Ленина", type = 5, guid = "street-1")
        val entity = street.toAddressEntity()
        // With the STREET type set, toStreet is expected to give back a Street equal to the
        // original.
        assertEquals(AddressEntity.Companion.AddressType.STREET, entity.addressType)
        assertEquals(street, entity.toStreet())

        val house = House(guid = "house-1", parentguid = "street-1", housenum = "12а").toAddressEntity().toHouse()
        assertEquals("12а", house.housenum)
        assertEquals("street-1", house.parentguid)

        // a chosen entity without guids still gives a street and a house the request can carry
        val bare = AddressEntity(name = "Садовая")
        assertEquals(Street(parentguid = "", prefix = null, name = "Садовая", type = 0, guid = "-2147483648"), bare.toStreet())
        // The house's parentguid is the same value as the bare street's guid, so the pair still
        // links up.
        assertEquals("-2147483648", bare.toHouse().parentguid)
    }
}
