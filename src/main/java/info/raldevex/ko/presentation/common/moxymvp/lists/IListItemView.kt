/*
 * Binds one item to a row view, with an optional click listener.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

import android.view.View

interface IListItemView<D : Any> {
    fun bind(item: D, onClickListener: View.OnClickListener? = null)
}
