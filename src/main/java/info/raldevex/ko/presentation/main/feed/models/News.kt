/*
 * Gson-mapped news entry whose body may come under either the "message" or the "content" key, and
 * whose attachments fall back to a single image link. Equality and hashing use only id and the
 * runtime class, so copies with different counters or likes still count as the same news.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.directLine.Image
import info.raldevex.ko.presentation.views.Stories.Story
import java.util.Date

open class News(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("message", alternate = ["content"])
    val content: String = "",

    @SerializedName("html_tag_message")
    val htmlContent: String? = null,

    @SerializedName("imageLink")
    val imageLink: String? = null,

    @SerializedName("isImportant")
    val isImportant: Boolean = false,

    @SerializedName("commentsCount")
    var commentsCount: Int = 0,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("comments")
    val comments: List<Comment>? = null,

    @SerializedName("datePub")
    val datePub: Date = Date(),

    @SerializedName("likes")
    var likesStatistic: EntityLikesStatistic? = null,

    @SerializedName("views_counter")
    var viewsCount: Int = 0,

    @SerializedName("fixed")
    val fixed: Boolean = false,

    @SerializedName("enable_comments_links")
    val enableCommentsLinks: Boolean = false,

    @SerializedName("attachments")
    private var imageList: MutableList<Image>? = null,

    @SerializedName("story_link")
    val storyVideoLink: Story? = null

) {

    // Falls back to imageLink when there are no attachments
    val images: List<Image>
        get() {
            // A missing attachment list is replaced by an empty one and stored, so later reads and
            // additions share that list.
            val images = imageList ?: mutableListOf<Image>().apply { imageList = this }
            if (images.isEmpty()) {
                // Once imageLink is added the list is no longer empty, so later reads do not add
                // it again.
                imageLink?.let { images.add(Image(it)) }
            }
            return images
        }

    /**
     * Uses id alone, matching equals, so equal items hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so a NewsEnded never equals a plain News with the
        // same id.
        if (javaClass != other?.javaClass) return false

        other as News

        if (id != other.id) return false

        return true
    }

}
