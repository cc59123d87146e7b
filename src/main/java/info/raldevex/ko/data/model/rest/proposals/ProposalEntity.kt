/*
 * Holds one proposal as read from REST JSON. Gson fills it by field name, and @SerializedName maps
 * JSON keys that differ from the Kotlin names, such as the snake_case dates and counters.
 * countComments accepts either "commentsCount" or "countComments" through the alternate key.
 */
package info.raldevex.ko.data.model.rest.proposals

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ProposalStatus
import java.util.Date

/**
 * Under Gson's default naming, unannotated properties such as id, draftId, status, message,
 * isNeedVote, author and editable are matched by their exact Kotlin names. Renaming one changes
 * the JSON key it expects.
 */
data class ProposalEntity(

        var id: Long,

        var draftId: Long,

        @SerializedName("proposalType")
        var type: ProposalType,

        var status: ProposalStatus,

        var category: ProposalCategory,

        var message: String,

        @SerializedName("canShare")
        var isCanShare: Boolean,

        var isNeedVote: Boolean,

        @SerializedName("needRating")
        var isNeedRating: Boolean,

        var attachments: List<ProposalAttachments>? = null,

        @SerializedName("after_images")
        var afterImages: List<ProposalAttachments>? = null,

        var author: ProposalAuthor,

        @SerializedName("geoposition")
        var address: ProposalAddress? = null,

        @SerializedName(alternate = ["countComments"], value = "commentsCount")
        var countComments: Int,

        @SerializedName("proposal_responses_count")
        var countResponses: Int,

        @SerializedName("status_updated_at")
        var statusUpdatedAt: Date? = null,

        @SerializedName("created_at")
        var createdAt: Date? = null,

        @SerializedName("published_at")
        var publishedAt: Date? = null,

        @SerializedName("likes")
        var likesStatistic: EntityLikesStatistic? = null,

        @SerializedName("is_favorite")
        var favorite: Boolean = false,

        var editable: Boolean = false,

        @SerializedName("has_not_viewed_responses")
        var haveUnreadResponses: Boolean = false
)
