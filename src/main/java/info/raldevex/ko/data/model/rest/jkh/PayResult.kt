/*
 * Holds a payment reply from JSON: a numeric status and its message.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class PayResult(
        @SerializedName("status") val status: Int,
        @SerializedName("message") val message: String
)
