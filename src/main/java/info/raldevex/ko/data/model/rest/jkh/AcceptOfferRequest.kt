/*
 * Gson request body that sends the offer decision as integer is_accept_offer.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class AcceptOfferRequest (
    @SerializedName("is_accept_offer") val accepted: Int
){
}
