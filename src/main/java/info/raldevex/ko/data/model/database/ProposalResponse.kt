package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName
import java.util.Date

class ProposalResponse(
        val id: Long = 0,
        @SerializedName(value = "message", alternate = ["content"])
        val message: String? = null,
        val proposalId: Long = 0,
        @SerializedName(value = "createdAt", alternate = ["created_at"])
        val createdAt: Date = Date(),
        val images: List<Attachment>? = null,
        @SerializedName("is_viewed")
        var isViewed: Boolean,
)
