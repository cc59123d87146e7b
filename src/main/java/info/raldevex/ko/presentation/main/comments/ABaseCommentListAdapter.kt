package info.raldevex.ko.presentation.main.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.PictureClickListener

/**
 * View type 3 gets an admin row and every other type a user row, but full binding only handles
 * types 2 and 3.
 */
abstract class ABaseCommentListAdapter<D : EntityDetailItem<*>> :
    AListAdapter<D, RecyclerView.ViewHolder>() {

    /**
     * Callbacks are read when a row is bound, so changing one later only reaches rows bound after
     * that change. A null callback gives the row no handler.
     */
    var onReply: ((Comment) -> Unit)? = null
    var onEdit: ((Comment) -> Unit)? = null
    var onShowAnswers: ((Comment) -> Unit)? = null
    var onLike: ((Comment) -> Unit)? = null
    var onDisLike: ((Comment) -> Unit)? = null
    var onHide: ((Comment) -> Unit)? = null
    var onBanStatus: ((Comment, Boolean) -> Unit)? = null

    // Setter form the screens call (setOnReply { ... }); JVM names differ from the properties' setters.
    @JvmName("putOnReply") fun setOnReply(f: (Comment) -> Unit) { onReply = f }
    @JvmName("putOnEdit") fun setOnEdit(f: (Comment) -> Unit) { onEdit = f }
    @JvmName("putOnShowAnswers") fun setOnShowAnswers(f: (Comment) -> Unit) { onShowAnswers = f }
    @JvmName("putOnLike") fun setOnLike(f: (Comment) -> Unit) { onLike = f }
    @JvmName("putOnDisLike") fun setOnDisLike(f: (Comment) -> Unit) { onDisLike = f }
    @JvmName("putOnHide") fun setOnHide(f: (Comment) -> Unit) { onHide = f }
    @JvmName("putOnBanStatus") fun setOnBanStatus(f: (Comment, Boolean) -> Unit) { onBanStatus = f }

    var pictureClickListener: PictureClickListener? = null

    /**
     * When true, the row at adapter position 1 is drawn without a top divider.
     */
    var needRate = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any view type other than 3 falls through to a user row.
            3 -> {
                val view = AdminCommentView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                DefaultViewHolder(view)
            }
            else -> {
                val view = UserCommentView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                DefaultViewHolder(view)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)

        when (getItemViewType(position)) {
            2 -> {
                (holder.itemView as UserCommentView).apply {
                    // This is false only at position 1 with needRate set. For example, position 1
                    // with needRate true gives no divider, while position 1 with needRate false,
                    // or position 2, gives one.
                    val needTopDivider = holder.bindingAdapterPosition != 1 || !needRate
                    // With itemCount 5, only position 4 is the last comment.
                    val isLastComment = holder.bindingAdapterPosition == itemCount - 1

                    // Like the callbacks, the listener is copied into the view at bind time.
                    this.pictureClickListener = this@ABaseCommentListAdapter.pictureClickListener
                    setCommentInCard(isCommentInCard())
                    // Rows of this type must carry a non-null comment, or this throws.
                    bind(
                        comment = itemData.comment!!,
                        needTopDivider = needTopDivider,
                        isLastComment = isLastComment,
                        onReply = onReply,
                        onEdit = onEdit,
                        onLike = onLike,
                        onDisLike = onDisLike,
                        onShowAnswers = onShowAnswers,
                        onBanStatus = onBanStatus
                    )
                    setCommentInCard(isCommentInCard())
                }
            }
            3 -> {
                (holder.itemView as AdminCommentView).apply {
                    val isLastComment = holder.bindingAdapterPosition == itemCount - 1

                    this.pictureClickListener = this@ABaseCommentListAdapter.pictureClickListener
                    setCommentInCard(isCommentInCard())
                    bind(
                        itemData.comment!!,
                        isLastComment,
                        onReply,
                        onEdit,
                        onLike,
                        onDisLike,
                        onShowAnswers,
                        onBanStatus
                    )
                    setCommentInCard(isCommentInCard())
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the row gets a full rebind. Otherwise only the parts named by each
        // payload are refreshed.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else {
            val itemData = getItem(position)
            val itemView = holder.itemView

            // Payloads are applied in order and matched by their string form. Unknown payloads,
            // views that are not comment item views, and items without a comment are skipped one
            // payload at a time.
            for (payload in payloads)
                when (payload.toString()) {
                    // The comment is set first so the dislike and like states are drawn from
                    // current data.
                    COMMENT_LIKE_STATE_CHANGED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                showDislikeState()
                                showLikeState()
                            }
                        }
                    }
                    PROPOSAL_RATED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                changeMargins()
                            }
                        }
                    }
                    // This goes beyond ANSWERS_BTN_STATE_CHANGED by also notifying the view of the
                    // new answer.
                    NEW_ANSWER_CREATED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                setupAnswers()
                                onNewAnswerCreated()
                            }
                        }
                    }
                    ANSWERS_BTN_STATE_CHANGED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                setupAnswers()
                            }
                        }
                    }
                    // The answers button is set up before the answers themselves are filled in.
                    ANSWERS_LOADED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                setupAnswers()
                                setAnswers()
                            }
                        }
                    }
                    ANSWER_LIKE_STATE_CHANGED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                showLikeStateInAnswer()
                            }
                        }
                    }
                    ANSWER_CHANGED -> {
                        if (itemView is ABaseCommentItemView) {
                            val comment = itemData.comment ?: continue
                            itemView.apply {
                                setComment(comment)
                                setupAnswers()
                                setAnswers()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Subclasses override this to show comments in card form. It is applied both before and after
     * each full bind.
     */
    open fun isCommentInCard(): Boolean = false

    /**
     * Payload keys sent with partial change notifications. They must match the strings checked in
     * the partial bind.
     */
    companion object {

        const val COMMENT_LIKE_STATE_CHANGED = "COMMENT_LIKE_STATE_CHANGED"
        const val PROPOSAL_RATED = "PROPOSAL_RATED"
        const val NEW_ANSWER_CREATED = "NEW_ANSWER_CREATED"
        const val ANSWERS_BTN_STATE_CHANGED = "ANSWERS_BTN_STATE_CHANGED"
        const val ANSWERS_LOADED = "ANSWERS_LOADED"
        const val ANSWER_LIKE_STATE_CHANGED = "ANSWER_LIKE_STATE_CHANGED"
        const val ANSWER_CHANGED = "ANSWER_CHANGED"

    }
}
