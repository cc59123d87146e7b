/*
 * Adapts the list of archived works for a RecyclerView, with one WorkArchiveItemView per row.
 * Tapping a row goes to the router, and the like and dislike actions go to the two listener
 * functions given at construction. Share and archive are left off.
 */
package info.raldevex.ko.presentation.works.archive

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class WorkArchiveListAdapter(
        val router: IWorkArchiveListRouter,
        val onLikeListener: (work: Work) -> Unit,
        val onDisLikeListener: (work: Work) -> Unit
      ) : AListAdapter<Work, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = WorkArchiveItemView(parent.context)
        itemView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the view.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val work = getItem(position)
        (holder.itemView as WorkArchiveItemView).bind(
                work,
                { router.goToWorkDetail(it)},
                null,
                { onLikeListener(it) },
                { onDisLikeListener(it) },
                null
                )

    }


}
