/*
 * The admin version of the comment row: the shared ABaseCommentItemView bind, built over
 * CommentAdminItemViewBinding, fills the row, and only the commentator name is then replaced.
 */
package info.raldevex.ko.presentation.main.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.CommentAdminItemViewBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView

class AdminCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseCommentItemView(CommentAdminItemViewBinding::class.java, context, attrs, defStyleAttr), IListItemView<Comment> {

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

        // The Elvis operator covers both a missing author and a null fullName and shows the
        // administration string in either case; the TextView is looked up on every bind rather
        // than cached.
        findViewById<TextView>(R.id.tvCommentatorName).text =
            comment.author?.fullName() ?: context.getString(R.string.text_administration)
    }
}
