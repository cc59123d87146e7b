/*
 * Gson maps this vote's answer list to and from the JSON key "answers".
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName

data class PollVote(
    @SerializedName("answers")
    val answers: List<AnswerVote>
)
