/*
 * Carries the access_token string from a JSON body; it is null when unset.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class JkhAccessToken(
   @SerializedName("access_token") val accessToken: String? = null
)
