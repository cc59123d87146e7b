/*
 * Converts domain models to their Realm form and back with toRealm and toBase, then compares
 * Gson's JSON of the original with that of the result, so every serialized field, nested ones
 * included, must survive the round trip. Each test fills its fields with distinct values, so a
 * dropped or swapped field changes the JSON.
 */
package info.raldevex.ko.data

import com.google.gson.Gson
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class MappersTest {
    private val gson = Gson()

    @Test
    fun profileWithAddressSurvivesTheRealmRoundTrip() {
        // Every field, including the address's town, street and house, gets a value other than its
        // default, so any field the mapping loses shows up as a JSON difference.
        val profile = Profile(
            id = 3, fullName = "Иванов Иван", firstName = "Иван", lastName = "Иванов", patronymic = "Иванович",
            phone = "+79000000000", email = "i@example.org", isEmailConfirmed = true, photoPreview = "p.jpg",
            photo = "o.jpg", accessToken = "a", refreshToken = "r", socialType = "vk", socialToken = "s",
            address = Address(4, Town(id = 1, name = "Кемерово", guid = "g1"), Street(guid = "s1", parentguid = "g1", name = "Ленина"),
                House(guid = "h1", parentguid = "s1", housenum = "5"), isPrivateSector = true),
            openEvents = true, isAcceptedJkh = true,
        )
        // Comparing the JSON text does not depend on whether these classes define equals.
        assertEquals(gson.toJson(profile), gson.toJson(profile.toRealm().toBase()))
    }

    @Test
    fun draftKeepsTypeCategoryAndImages() {
        val created = Date(1_700_000_000_000)
        // The category carries a child category, so nested lists go through the mapping too.
        val draft = Draft(id = 2, proposalType = ProposalType(1, "Жалоба"), category = Category(5, "Дороги", 0, listOf(Category(6, "Ямы", 5))),
            dateAt = created, message = "Яма", images = listOf(Attachment(0, "camera", "o.jpg", "p.jpg", "o.jpg", "image", created)),
            isEnabledInHistory = true)
        val back = draft.toRealm().toBase()
        assertEquals(gson.toJson(draft), gson.toJson(back))
    }
}
