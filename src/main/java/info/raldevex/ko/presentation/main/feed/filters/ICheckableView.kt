/*
 * Contract for a view that is bound to an item and reports checks.
 */
package info.raldevex.ko.presentation.main.feed.filters

interface ICheckableView<I> {
    fun bind(item: I, itemCheckAction: (I, Boolean) -> Unit)
}
