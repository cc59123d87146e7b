/*
 * Adapter for the responses nested under a question. Every row is a QuestionAnswerItemView built
 * in code, and each item is bound along with the shared picture click listener.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.proposals.QuestionResponse
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class QuestionResponseListAdapter : AListAdapter<Any, RecyclerView.ViewHolder>()  {

    /**
     * Read in onBindViewHolder, so it must be set before rows are bound.
     */
    var questionPictureClickListener: QuestionPictureClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemView =  QuestionAnswerItemView(context)

        // The view is created without a parent layout, so it gets full width and a height that
        // wraps its content.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answer = getItem(position)

        val view = (holder.itemView as QuestionAnswerItemView)

        // Items are stored as Any, so an item that is not a QuestionResponse throws a
        // ClassCastException here.
        view.bind(answer as QuestionResponse, questionPictureClickListener)
    }
}
