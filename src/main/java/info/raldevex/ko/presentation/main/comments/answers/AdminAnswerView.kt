/*
 * Renders an administration answer in a comment thread by reusing the base comment item with the
 * admin binding class. Both bind overloads let the base bind first and only then hide the
 * show-answers block and the reply actions, so these hides decide the final visibility. Only the
 * full overload also sets the displayed author name.
 */
package info.raldevex.ko.presentation.main.comments.answers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.CommentAnswerAdminItemViewBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.comments.ABaseCommentItemView

class AdminAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseCommentItemView(
    CommentAnswerAdminItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
), IListItemView<Comment> {


    override fun bind(item: Comment, onClickListener: View.OnClickListener?) {
        super.bind(item, onClickListener)
        // llShowAnswers is reached with a safe call, so a layout without it is tolerated, while
        // llReplyActions must exist.
        llShowAnswers?.setVisibility(false)
        llReplyActions.setVisibility(false)
    }

    override fun bind(
        comment: Comment,
        isLastComment: Boolean,
        onReply: ((Comment) -> Unit)?,
        onEdit: ((Comment) -> Unit)?,
        onLike: ((Comment) -> Unit)?,
        onDisLike: ((Comment) -> Unit)?,
        onShowAnswers: ((Comment) -> Unit)?,
        onBanStatus: ((Comment, Boolean) -> Unit)?
    ) {
        super.bind(
            comment,
            isLastComment,
            onReply,
            onEdit,
            onLike,
            onDisLike,
            onShowAnswers,
            onBanStatus
        )
        llShowAnswers?.setVisibility(false)
        llReplyActions.setVisibility(false)
        // The name view is looked up by id on every bind; when the comment has no author, the
        // localized administration label is shown instead.
        findViewById<TextView>(R.id.tvCommentatorName).text =
            comment.author?.fullName() ?: context.getString(R.string.text_administration)
    }
}
