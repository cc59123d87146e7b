package info.raldevex.ko.data.model

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ProposalResponse
import info.raldevex.ko.data.model.database.ProposalStatus
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.rest.LocationRest

import java.util.Date

class AnonymousProposal(
    val id: Long,
    val content: String?,
    val status: ProposalStatus?,
    val category: Category?,
    val subcategory: Category?,

    val attachments: List<Attachment>?,

    val lat: Double,
    val lng: Double,
    val geo: String?,

    val responses: List<ProposalResponse>?,

    @SerializedName("created_at")
    val createdAt: Date?,
) {
    /**
     * Type is always fixed to id 1. Subcategory takes precedence over
     * category when both are set. Geolocation is built only when geo is non-null, so lat and lng
     * without geo are dropped.
     */
    fun toProposal(): Proposal {
        return Proposal(
            id = id,
            message = content,
            status = status,
            type = ProposalType(1, "Проблема"),
            category = subcategory ?: category,

            images = attachments,

            geoPosition = geo?.let { LocationRest(lat, lng, it) },

            proposalResponses = responses,

            dateAt = createdAt,
        )
    }

}
