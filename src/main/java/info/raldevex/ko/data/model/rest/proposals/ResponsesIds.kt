/*
 * Gson maps the JSON key responses_ids to a list of integer ids.
 */
package info.raldevex.ko.data.model.rest.proposals

import com.google.gson.annotations.SerializedName

data class ResponsesIds(
        @field:SerializedName("responses_ids") val responsesIds: List<Int>
)
