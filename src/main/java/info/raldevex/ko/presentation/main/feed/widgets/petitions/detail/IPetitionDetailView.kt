/*
 * Extends the entity detail view with loading, confirmation-dialog and title calls, each queued
 * and replayed under the interface-wide AddToEndStrategy.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IPetitionDetailView<D> : IEntityItemDetailView<D> {
    fun setLoading(loading: Boolean)
    fun showConfirmDialog(onConfirmed: () -> Unit)
    fun showTitle(title: String)
}
