/*
 * The user version of the comment row: after the shared ABaseCommentItemView bind, it resets the
 * avatar, sets either the author's name or a self label, and loads the avatar image with Glide
 * when the author has one.
 */
package info.raldevex.ko.presentation.main.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.CommentUserItemViewBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView

class UserCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseCommentItemView(CommentUserItemViewBinding::class.java, context, attrs, defStyleAttr), IListItemView<Comment> {

    /**
     * Looked up once during construction, which runs after the superclass constructor, so both ids
     * must already be in the view by then.
     */
    private val tvCommentatorName: TextView = findViewById(R.id.tvCommentatorName)

    private val ivCommentatorAvatar: ImageView = findViewById(R.id.commentatorAvatar)

    override fun bind(
        comment: Comment,
        needTopDivider: Boolean,
        isLastComment: Boolean,
        onReply: ((Comment) -> Unit)?,
        onEdit: ((Comment) -> Unit)?,
        onLike: ((Comment) -> Unit)?,
        onDisLike: ((Comment) -> Unit)?,
        onShowAnswers: ((Comment) -> Unit)?,
        onBanStatus: ((Comment, Boolean) -> Unit)?
    ) {
        super.bind(comment, needTopDivider, isLastComment, onReply, onEdit, onLike, onDisLike, onShowAnswers, onBanStatus)

        // Reset first so that a recycled row does not keep the previous comment's avatar when the
        // new author has none.
        ivCommentatorAvatar.setImageResource(R.drawable.ic_comment_user_avatar_placeholder)

        // The user's own comments always show the self label; otherwise a missing author sets the
        // text to null.
        tvCommentatorName.text = if (comment.isMy)
            context.getString(R.string.self_author)
        else
            comment.author?.fullName()

        // Placeholder and error use the same drawable, so a failed load looks the same as a row
        // with no avatar.
        comment.author?.avatar?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.ic_comment_user_avatar_placeholder)
                .error(R.drawable.ic_comment_user_avatar_placeholder)
                .into(ivCommentatorAvatar)
        }
    }
}
