/*
 * Adds a SpaceItemDecoration only when the RecyclerView has no decorations of any kind, so
 * repeated calls don't stack gaps. Returns the same view for chaining.
 */
@file:JvmName("SpaceItemDecorationKt")

package info.raldevex.ko.presentation.common

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addSpaceItemDecoration(spaceDp: Int, orientation: SpaceItemDecoration.SpaceOrientation): RecyclerView {
    if (this.itemDecorationCount == 0) {
        this.addItemDecoration(SpaceItemDecoration(spaceDp, orientation))
    }
    return this
}
