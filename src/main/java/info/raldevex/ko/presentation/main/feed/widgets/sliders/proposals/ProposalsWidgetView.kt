/*
 * Shows proposals as a horizontal slider in the feed. bind turns an optional first card, the
 * proposals and a closing card into feed items. It then builds a fresh adapter that carries the
 * view's callbacks and sets it on the list. The callbacks must be assigned before bind, because
 * they are copied into the adapter only then. When window visibility changes, the view reports how
 * far the user scrolled, once per new maximum.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.R
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter

class ProposalsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSliderWidgetView(
    R.layout.item_main_widget_proposals,
    context,
    attrs,
    defStyleAttr
) {

    var onShareClickListener: ProposalsListAdapter.OnItemClickListener? = null

    var onLikeClicked: ((ActionLike) -> Unit)? = null
    var onChangeFavoriteStatus: ((Proposal) -> Unit)? = null
    var adapter: ProposalsWidgetListAdapter? = null
    private var proposals: List<Proposal>? = null

    fun bind(proposals: List<Proposal>?, slidersFirstCard: SlidersFirstCard?) {
        // Rebuilding is skipped when the list equals the one already shown. slidersFirstCard is
        // not compared, so a changed first card alone does not rebuild the slider.
        if (this.proposals == proposals) return
        this.proposals = proposals
        this.setTitle(
            slidersFirstCard
                ?.meta
                ?.firstOrNull {
                    // The title comes from the first meta entry with this key; without one, the
                    // fixed default is used.
                    it.key == "widgetTitle"
                }
                ?.value
                ?: "Сообщения"
        )

        // Items are ordered as the first card if present, then the proposals in the given order,
        // then the closing card, which is always added. For example, a first card plus 3 proposals
        // gives 5 items.
        val items = mutableListOf<ProposalsFeedItem>().apply {
            slidersFirstCard?.let {
                add(
                    ProposalsFeedItem(
                        type = "item_onboarding",
                        slidersFirstCard = slidersFirstCard
                    )
                )
            }
            proposals?.forEach {
                add(
                    ProposalsFeedItem(
                        type = "item_message",
                        proposal = it
                    )
                )
            }
            add(
                ProposalsFeedItem(
                    type = "item_last_card"
                )
            )
        }
        // A new adapter is created on each bind that gets past the equality check, so scroll
        // tracking restarts with maxPosition at 1.
        adapter = ProposalsWidgetListAdapter().apply {
            onChangeFavoriteStatus = this@ProposalsWidgetView.onChangeFavoriteStatus
            onShareClickListener = this@ProposalsWidgetView.onShareClickListener
            onLikeClicked = this@ProposalsWidgetView.onLikeClicked
            data(items)
        }
        rvList.adapter = adapter
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        adapter?.also {
            // Stats go out only after a new maximum position was bound. Clearing the flag
            // afterwards keeps the same depth from being reported again on the next visibility
            // change.
            if (it.isMaxPositionUpdated) {
                sendScrollStat(
                    visibility,
                    "Горизонтальный скролл слайдера сообщения (М)",
                    it.maxPosition,
                    "Количество пролистанных сообщений"
                )
                it.isMaxPositionUpdated = false
            }
        }
    }
}
