/*
 * Contract for an empty-state view that the list shows or hides.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

interface IEmptyView {
    fun setVisibility(visibility: Int)
    fun setText(text: Int)
}
