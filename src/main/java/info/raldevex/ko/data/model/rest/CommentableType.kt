/*
 * Maps commentable content kinds between JSON strings and enum constants. Gson reads and writes
 * each constant through its SerializedName, accepting the lowercase name or the listed capitalised
 * alternates. The value property holds the same lowercase key, and that key is what from matches
 * against.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

enum class CommentableType(
    val value: String
) {

    /**
     * Gson writes only the lowercase value, and it accepts the alternates only when reading.
     */
    @SerializedName(value = "polls", alternate = ["Polls"])
    Poll(
        "polls"
    ),

    @SerializedName(value = "news", alternate = ["News"])
    News(
        "news"
    ),

    @SerializedName(value = "proposals", alternate = ["Proposals", "Proposal"])
    Proposal(
        "proposals"
    ),

    @SerializedName(value = "groups", alternate = ["Groups", "Group"])
    GroupProposal(
        "groups"
    ),

    @SerializedName(value = "authorities", alternate = ["Authorities"])
    Organization(
        "authorities"
    ),
    @SerializedName(value = "workmap", alternate = ["Workmap"])
    Workmap(
        "workmap"
    ),
    @SerializedName(value = "gradplans", alternate = ["GradPlans", "Gradplans"])
    UrbanObject(
        "gradplans"
    ),

    @SerializedName(value = "questions", alternate = ["Questions"])
    Question(
        "questions"
    ),

    @SerializedName(value = "announcements", alternate = ["Announcements"])
    Announcements(
        "announcements"
    ),

    @SerializedName(value = "comments", alternate = ["Comments"])
    Comment(
        "comments"
    ),

    @SerializedName(value = "petitions", alternate = ["Petitions"])
    Petition(
        "petitions"
    ),

    @SerializedName(value = "events", alternate = ["Events"])
    Event(
        "events"
    )

    ;

    companion object {
        /**
         * The match against value is exact and case-sensitive, so unlike the Gson alternates,
         * from("Polls") finds nothing. That input, null, or any unknown key returns News.
         */
        fun from(value: String?): CommentableType {
            return entries.find { it.value == value }
                ?: News
        }
    }
}
