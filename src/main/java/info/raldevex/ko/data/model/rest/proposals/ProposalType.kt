/*
 * Proposal type read by Gson, with a Long id; short_name fills shortName.
 */
package info.raldevex.ko.data.model.rest.proposals

import com.google.gson.annotations.SerializedName

class ProposalType(
    var id: Long,
    @SerializedName("short_name") var shortName: String,
    var title: String,
    var description: String
)
