/*
 * Holds a user profile whose JSON field names are mapped by Gson annotations, plus derived
 * accessors over the nested address. town, street and house read through a possibly null address
 * but write through address(), which creates an empty one on first write. privateSector and
 * fullAddress only read or change an address that already exists.
 */
package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town

class Profile(
        @SerializedName("profileId") val id: Long = 0,
        val fullName: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var patronymic: String? = null,
        var phone: String? = null,
        var email: String? = null,
        @SerializedName("emailIsVerified") val isEmailConfirmed: Boolean = false,
        @SerializedName("avatar") var photoPreview: String? = null,
        @SerializedName("original_avatar") var photo: String? = null,
        @SerializedName("token") val accessToken: String? = null,
        val refreshToken: String? = null,
        var socialType: String? = null,
        var socialToken: String? = null,
        var address: Address? = null,
        @SerializedName("show_events_default") @JvmField val openEvents: Boolean = false,
        @SerializedName("jkh_widget_accepted") var isAcceptedJkh: Boolean = false
) {
    /**
     * Reads false when there is no address; setting it without an address does nothing, because
     * unlike the town, street and house setters it does not create one.
     */
    var privateSector: Boolean
        get() {
            return address?.isPrivateSector == true
        }
        set(value) {
            address?.isPrivateSector = value
        }

    // Returns the address, creating and storing an empty one if absent
    private fun address(): Address {
        return address ?: run {
            val newAddress = Address()
            address = newAddress
            newAddress
        }
    }

    var town: Town?
        get() {
            return address?.city
        }
        set(value) {
            address().city = value
        }

    var street: Street?
        get() {
            return address?.street
        }
        set(value) {
            address().street = value
            // Setting any street, including the current one, clears the house.
            house = null
        }

    var house: House?
        get() {
            return address?.house
        }
        set(value) {
            address().house = value
        }

    /**
     * Joins town name, street and house toString with ", ", skipping absent parts. With only a
     * town and a house the result is the town name, ", ", then the house text; with no address it
     * is an empty string.
     */
    val fullAddress: String
        get() {
            val sb = StringBuilder()
            town?.let {
                sb.append(it.name)
            }
            street?.let {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(it.toString())
            }
            house?.let {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(it.toString())
            }
            return sb.toString()
        }

    @SerializedName("is_trial_mode")
    var isTrialMode = false

    @SerializedName("trial_info")
    var trialInfo: TrialInfo? = null
}
