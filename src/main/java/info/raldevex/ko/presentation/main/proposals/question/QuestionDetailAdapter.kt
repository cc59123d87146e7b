/*
 * Extends the entity detail list adapter with its own row for view type 1, a
 * QuestionDetailItemView. Every other view type is created and bound by the base class. The
 * picture and share callbacks held here are copied onto that row each time it is bound.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter

class QuestionDetailAdapter :
    EntityItemDetailAdapter<EntityDetailItem<QuestionOrganization>>() {

    var questionPictureClickListener: QuestionPictureClickListener? = null
    var onShareClicked: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Rows built in code have no layout params, so they get full width and content height
        // before being wrapped. A null view leaves the type to super.
        val view = when (viewType) {

            1 -> {
                QuestionDetailItemView(parent.context)
            }
            else -> null
        }

        return if (view == null) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            AListAdapter.DefaultViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Super runs first for every row, type 1 included, before the extra wiring below.
        super.onBindViewHolder(holder, position)

        // Returns before getItem() when there are no items to read.
        if (isEmpty()) {
            return
        }
        val item: EntityDetailItem<QuestionOrganization> = getItem(position)
        when (getItemViewType(position)) {

            1 -> {
                val proposalDetailItemView = holder.itemView as QuestionDetailItemView
                // Callbacks are assigned before bind(), so the row holds the adapter's current
                // ones.
                proposalDetailItemView.questionPictureClickListener = questionPictureClickListener
                proposalDetailItemView.onShareClicked = onShareClicked
                // The wrapped item must be non-null here; a null item throws a
                // NullPointerException.
                proposalDetailItemView.bind(item.item!!)
            }
        }
    }
}
