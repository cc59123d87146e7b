/*
 * Adapter for the urban object slider: each row is an UrbanObjectItemView held in a plain
 * anonymous ViewHolder.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.urban_objects

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter

class UrbanObjectsListAdapter : AListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = UrbanObjectItemView(parent.context).apply {
            // WRAP_CONTENT in both directions lets each card size itself inside the horizontal
            // list.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(item) {}
    }

    /**
     * Every item must be an UrbanObject; any other type placed in the Any-typed list throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as UrbanObjectItemView).bind((getItem(position) as UrbanObject))
    }
}
