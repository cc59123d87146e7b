/*
 * Gson-mapped poll answer with vote statistics and optional images. toVote turns it into an
 * AnswerVote and copies the text only for editable answers. For example, id 5, editable, with text
 * "x" gives AnswerVote(5, "x"); otherwise myVoteText stays null.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Attachment

data class Answer(
    @SerializedName("answerId")
    val id: Int,
    @SerializedName("text")
    var text: String?,
    @SerializedName("editable")
    val editable: Boolean = false,
    @SerializedName("percent")
    val percent: Float = 0f,
    @SerializedName("votes")
    val votes: Int = 0,
    @SerializedName("isMyVote")
    var isMyVote: Boolean = false,
    @SerializedName("images")
    var images: List<Attachment>? = null
) {
    fun toVote(): AnswerVote {
        return AnswerVote(id).apply {
            if (editable) {
                myVoteText = text
            }
        }
    }
}
