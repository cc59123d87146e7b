/*
 * Renders a user's answer in a thread. It binds through the base comment item, hides the answers
 * link and the reply actions, and then fills in the author name and avatar. The name and avatar
 * views are found once at construction and reused on every bind. The avatar is reset to a
 * placeholder before any load starts, so a recycled row never keeps the previous comment's
 * picture.
 */
package info.raldevex.ko.presentation.main.comments.answers

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.CommentAnswerUserItemViewBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.comments.ABaseCommentItemView

class UserAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseCommentItemView(
    CommentAnswerUserItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
), IListItemView<Comment> {
    /**
     * These are resolved once when the view is built. Because the properties are non-null, the
     * inflated layout must contain both ids, or construction throws.
     */
    private val tvCommentatorName: TextView = findViewById(R.id.tvCommentatorName)
    private val ivCommentatorAvatar: ImageView = findViewById(R.id.commentatorAvatar)

    override fun bind(
        comment: Comment,
        isLast: Boolean,
        onReply: ((Comment) -> Unit)?,
        onEdit: ((Comment) -> Unit)?,
        onLike: ((Comment) -> Unit)?,
        onDisLike: ((Comment) -> Unit)?,
        onShowAnswers: ((Comment) -> Unit)?,
        onBanStatus: ((Comment, Boolean) -> Unit)?
    ) {
        super.bind(
            comment,
            isLast,
            onReply,
            onEdit,
            onLike,
            onDisLike,
            onShowAnswers,
            onBanStatus
        )
        // The reset is needed because the Glide load below only runs when an avatar exists;
        // without it, a recycled row would show the old image.
        ivCommentatorAvatar.setImageResource(R.drawable.ic_comment_user_avatar_placeholder)
        llShowAnswers?.setVisibility(false)
        llReplyActions.setVisibility(false)
        // Your own comments show the self-author string. Other comments show the author's full
        // name, and the text is empty when there is no author.
        if (comment.isMy) {
            tvCommentatorName.text = context.getString(R.string.self_author)
        } else {
            tvCommentatorName.text = comment.author?.fullName()
        }
        // Glide loads the avatar asynchronously and shows the placeholder both while loading and
        // when the load fails.
        comment.author?.avatar?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.ic_comment_user_avatar_placeholder)
                .error(R.drawable.ic_comment_user_avatar_placeholder)
                .into(ivCommentatorAvatar)
        }
    }
}
