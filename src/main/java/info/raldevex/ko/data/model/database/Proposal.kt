package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.LocationRest
import java.util.Date

data class Proposal(
    val id: Long = 0,
    val draftId: Long = 0,
    var type: ProposalType? = null,
    var category: Category? = null,
    @SerializedName(value = "message", alternate = ["content"])
    val message: String? = null,
    var status: ProposalStatus? = null,
    @SerializedName(value = "images", alternate = ["attachments"])
    val images: List<Attachment>? = null,
    @SerializedName("after_images")
    private val afterImages: List<Attachment>? = null,
    @SerializedName(value = "dateAt", alternate = ["created_at"])
    val dateAt: Date? = null,
    val lastStatusUpdatedAt: Date? = null,
    val publishedAt: Date? = null,
    var author: Author? = null,
    val proposalResponses: List<ProposalResponse>? = null,
    var commentsCount: Int = 0,
    var comments: List<Comment>? = null,
    @SerializedName("geoposition")
    val geoPosition: LocationRest? = null,
    @JvmField
    val canShare: Boolean = false,
    var isPrivate: Boolean = false,
    val editable: Boolean = false,
    @SerializedName("needVote")
    val isNeedVote: Boolean = false,
    @SerializedName("needRating")
    val isNeedRating: Boolean = false,
    @SerializedName(value = "views_counter", alternate = ["views_count"])
    val viewsCount: Int = 0,
    @SerializedName(value = "group", alternate = ["groupProposal", "groups"])
    val groupProposal: GroupProposal? = null,
    @SerializedName("likes")
    var likesStatistic: EntityLikesStatistic? = null,
    @JvmField
    @SerializedName("is_favorite")
    var isFavorite: Boolean = false,
    @JvmField
    @SerializedName("has_not_viewed_responses")
    var haveUnreadResponses: Boolean = false,
) {
    // Without own after-images, the images of all responses are used instead
    fun getAfterImages(): List<Attachment> {
        val images = arrayListOf<Attachment>()
        if (!afterImages.isNullOrEmpty()) {
            images.addAll(afterImages)
        } else {
            proposalResponses?.forEach {
                if (!it.images.isNullOrEmpty())
                    images.addAll(it.images)
            }
        }
        return images
    }

    val isMy: Boolean get() = author?.itsMe == true
    val isPublished: Boolean get() = publishedAt != null && canShare
    fun comments(): List<Comment> = comments ?: emptyList<Comment>().apply { comments = this }
    fun message(): String = message ?: ""
    fun status(): ProposalStatus = status ?: ProposalStatus().apply { status = this }

    fun onPrivate(): Proposal {
        isPrivate = true
        return this
    }

    fun countNotViewedResponses(): Int =
        proposalResponses?.let {
            it.count { response ->
                !response.isViewed
            }
        } ?: 0

    fun haveUnreadResponses(): Boolean = haveUnreadResponses || countNotViewedResponses() > 0
}
