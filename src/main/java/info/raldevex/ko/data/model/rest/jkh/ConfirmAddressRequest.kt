/*
 * Request body naming the value to confirm, its producer and confirmation type.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class ConfirmAddressRequest(
    @SerializedName("value") val value: String,
    @SerializedName("id_producer") val idProducer: Int,
    @SerializedName("id_confirm_type") val confirmMethodType: Int
)
