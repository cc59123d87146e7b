/*
 * Extends the shared entity-detail list adapter with one extra row type, ITEM_WORK_MAP, drawn by a
 * full-width WorkDetailItemView, and leaves every other type to the parent class. That row's share
 * button calls the constructor callback, and its archive button calls the router's
 * goToWorkArchiveList.
 */
package info.raldevex.ko.presentation.works.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter

class WorkDetailAdapter(
        val workDetailRouter: IWorkDetailRouter,
        val onShareClicked: (work: Work) -> Unit
) : EntityItemDetailAdapter<EntityDetailItem<Work>>() {

    var address: Address? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WorkDetailPresenter.ITEM_WORK_MAP -> AListAdapter.DefaultViewHolder(WorkDetailItemView(parent.context).also {
                it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The parent binds first, and when the list is empty nothing more is bound.
        super.onBindViewHolder(holder, position)
        if (isEmpty()) {
            return
        }
        val item = getItem(position)
        when (getItemViewType(position)) {
            WorkDetailPresenter.ITEM_WORK_MAP -> {
                // A row whose payload is not a Work keeps only what the parent bound.
                val work = item.item as? Work ?: return
                val itemView = holder.itemView as WorkDetailItemView
                itemView.bind(work, address, {
                    onShareClicked(it)
                }, {
                    workDetailRouter.goToWorkArchiveList()
                })
            }
            else -> Unit //empty
        }
    }

    override fun isCommentInCard(): Boolean = false

}
