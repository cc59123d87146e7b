/*
 * Maps each row's view type to its item's typeItem, returning 0 for an empty list so no item is
 * read.
 */
package info.raldevex.ko.presentation.main.feed

import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.main.comments.ABaseCommentListAdapter

abstract class EntityItemDetailAdapter<D : EntityDetailItem<*>> : ABaseCommentListAdapter<D>(){
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty()) 0 else getItem(position).typeItem
    }
}
