/*
 * Shows works as WorkItemView rows and routes each row's clicks: opening a work's detail or the
 * archive goes through the router, while share, like and dislike go to the constructor lambdas,
 * each given the clicked work.
 */
package info.raldevex.ko.presentation.works.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class WorkListAdapter(
    val router: IWorkListRouter,
    val onShareListener: (Work) -> Unit,
    val onLikeListener: (Work) -> Unit,
    val onDisLikeListener: (Work) -> Unit
) : AListAdapter<Work, RecyclerView.ViewHolder>() {

    /**
     * Rows are built in code rather than inflated, so full width and wrap-content height are set
     * here; an anonymous holder is enough because no state is kept beyond the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = WorkItemView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as WorkItemView).bind(
            item,
            onWorkClicked = {
                router.goToWorkDetail(it)
            },
            onShareWorkClicked = {
                onShareListener(it)
            },
            onLikeCommentClicked = {
                onLikeListener(it)
            },
            onDisLikeCommentClicked = {
                onDisLikeListener(it)
            },
            onWorkArchiveClicked = {
                router.goToWorkArchiveList()
            }
        )
    }

}
