/*
 * Proposal status read by Gson, which fills shortName from the JSON key short_name.
 */
package info.raldevex.ko.data.model.rest.proposals

import com.google.gson.annotations.SerializedName

class ProposalStatus(
    var id: Int,
    @SerializedName("short_name") var shortName: String,
    var title: String,
    var description: String)
