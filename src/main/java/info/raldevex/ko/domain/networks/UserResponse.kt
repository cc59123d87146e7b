/*
 * Reads a user profile returned by a social network SDK as JSON, with the network type deciding
 * which keys hold the id and name. Every getter reads the stored JSONObject again on each access
 * and keeps no cache. Missing or mistyped keys are logged and become null instead of throwing.
 */
package info.raldevex.ko.domain.networks

import info.raldevex.ko.presentation.common.logStackTrace

import org.json.JSONException
import org.json.JSONObject

/**
 * The default empty JSONObject makes every key lookup miss, so most getters return null.
 */
class UserResponse(val type: SocialWrapper.Type, val response: JSONObject = JSONObject()) {

    val id: String?
        get() {
            try {
                // The VK id is read as a number and turned into text, for example 12345 becomes
                // "12345". A non-numeric value throws JSONException, which is caught below.
                if (type == SocialWrapper.Type.VK) {
                    return if (response.has("id")) response.getLong("id").toString() else null
                }
                // Any type other than VK or OK falls through to null.
                if (type == SocialWrapper.Type.OK) {
                    return if (response.has("uid")) response.getString("uid") else null
                }
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return null
        }

    val name: String?
        get() {
            var value: String? = null

            try {
                if (type == SocialWrapper.Type.VK) {
                    // Built from the firstName and lastName getters, so a missing part comes from
                    // their null results.
                    value = firstName + " " + lastName
                }
                if (type == SocialWrapper.Type.OK) {
                    // A ready "name" field takes precedence over joining the first and last names.
                    value = if (response.has("name")) response.getString("name") else firstName + " " + lastName
                }
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return value
        }

    val firstName: String?
        get() {
            var value: String? = null
            try {
                // getString throws JSONException when the key is absent, so a missing field is
                // logged and gives null. The other field getters below follow the same pattern.
                value = response.getString("first_name")
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return value
        }

    val lastName: String?
        get() {
            var value: String? = null
            try {
                value = response.getString("last_name")
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return value
        }

    val email: String?
        get() {
            var value: String? = null
            try {
                value = response.getString("email")
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return value
        }

    val mobilePhone: String?
        get() {
            var value: String? = null
            try {
                value = response.getString("mobile_phone")
            } catch (e: JSONException) {
                logStackTrace(e)
            }

            return value
        }

    override fun toString(): String {
        // Returns the raw JSON, not the derived fields.
        return response.toString()
    }
}
