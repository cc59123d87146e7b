/*
 * Models a comment reply tree: children live in the comments list and point back through a parent
 * link. The parent link and the expanded and loading flags are not parceled, so a restored comment
 * is collapsed and parentless.
 */
package info.raldevex.ko.data.model.rest.work_map

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.LikesTotal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Comment(
        val id: Int,
        val commentableType: String? = null,
        val message: String,
        val dateAt: Date,
        val author: info.raldevex.ko.data.model.database.Author,
        @SerializedName("children_count")
        var childCount: Int = 0,
        @SerializedName("parent_id")
        val parentId: Int = 0,
        var likes: LikesTotal? = null,
        var userLike: Int = 0,
        val commentableId: Int,
        var comments: MutableList<Comment>? = null): Parcelable {

    @IgnoredOnParcel
    var parent: Comment? = null
    @IgnoredOnParcel
    var expanded = false
    @IgnoredOnParcel
    var isLoading = false

    fun getHeadParent(): Comment = parent?.getHeadParent() ?: this
    /**
     * Counts parent hops upward; a top-level comment gives 0 and a reply to a reply gives 2.
     */
    fun getLevel(level: Int = 0): Int = when(parent == null){
        true -> level
        false -> parent!!.getLevel(level + 1)
    }
    fun addComment(comment: Comment) {
        comment.parent = this
        // A collapsed comment without loaded children only counts the new one
        val comments = this.comments ?: ArrayList<Comment>()
                .also {
                    // This branch runs only when no list exists; with an existing list, the
                    // comment is appended and childCount is left unchanged.
                    when(expanded) {
                        true -> this.comments = it
                        false -> childCount++
                    }
                }

        comments.add(comment)
    }
    fun addComments(data: List<Comment>) {
        (comments ?: ArrayList<Comment>()
                .also { comments = it })
                .run {
                    // Unlike addComment, this keeps a new list and leaves childCount unchanged,
                    // whatever expanded is.
                    data.forEach { it.parent = this@Comment }
                    addAll(data)
                }
    }
}
