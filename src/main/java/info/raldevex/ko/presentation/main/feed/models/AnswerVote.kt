/*
 * Gson body for one vote: the answer id plus optional text, which Answer.toVote sets for editable
 * answers.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName

data class AnswerVote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("myVoteText")
    var myVoteText: String? = null
)
