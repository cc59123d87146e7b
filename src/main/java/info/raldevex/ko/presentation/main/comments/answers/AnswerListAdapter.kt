/*
 * Builds rows for an answer list, with view type 4 giving a user answer view and type 5 an admin
 * answer view, and any other type handed to the parent adapter. On bind, the parent always binds
 * first. For types 4 and 5 the item view is cast back to the class made in onCreateViewHolder and
 * given the item's comment, the adapter's callbacks and the shared picture listener. The view type
 * comes from each item's typeItem through EntityItemDetailAdapter.
 */
package info.raldevex.ko.presentation.main.comments.answers

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter

class AnswerListAdapter : EntityItemDetailAdapter<EntityDetailItem<Comment>>() {

    /**
     * Copied into each answer view's pictureClickListener at bind time, so a new value only
     * reaches rows bound after the change.
     */
    var listener: PictureClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View? = when (viewType) {
            // user answer
            4 -> {
                UserAnswerView(parent.context)
            }
            // administration answer
            5 -> {
                AdminAnswerView(parent.context)
            }
            else -> {
                null
            }
        }
        // A null view means the type is not an answer, so the parent builds the holder. Answer
        // views are created in code without layout params, so they get full width and wrap-content
        // height here.
        return if (view == null) super.onCreateViewHolder(
            parent,
            viewType
        ) else {
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            AListAdapter.DefaultViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // An empty list reports view type 0 and has no item, so getItem must not be reached.
        if (isEmpty())
            return

        val item = getItem(position)
        when (getItemViewType(position)) {
            4 -> {
                // Example: with 3 items, the holder at adapter position 2 gets true. Admin answers
                // never get this flag.
                val isLastItem = holder.bindingAdapterPosition == itemCount - 1
                (holder.itemView as UserAnswerView).apply {
                    pictureClickListener = listener
                    // The !! requires every type 4 or type 5 item to carry a comment, otherwise
                    // binding throws.
                    bind(
                        item.comment!!,
                        isLastItem,
                        onReply,
                        onEdit,
                        onLike,
                        onDisLike,
                        onShowAnswers,
                        onBanStatus
                    )
                }
            }
            5 -> {
                (holder.itemView as AdminAnswerView).apply {
                    pictureClickListener = listener
                    bind(
                        item.comment!!,
                        isLastComment = false,
                        onReply = onReply,
                        onEdit = onEdit,
                        onLike = onLike,
                        onDisLike = onDisLike,
                        onShowAnswers = onShowAnswers,
                        onBanStatus = onBanStatus
                    )
                }
            }
        }
    }
}
