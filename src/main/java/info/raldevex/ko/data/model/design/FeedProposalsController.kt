/*
 * Drives a feed widget that shows proposal items, followed by an optional stub card. On start, it
 * either shows the items passed to the constructor or fetches them through load(). A second
 * coroutine listens on the event bus for comment and like events and rewrites the matching item by
 * id. The `items` property holds the current list that load, updateItem and that listener all read
 * and replace.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.ProposalEvent
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.design.feed.widgets.proposals.IProposalView
import info.raldevex.ko.stats.StatMeta

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedProposalsController(
    var items: List<Proposals.Item>? = null,
    val stub: Proposals.Stub? = null,
    @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null
) :
    ABaseWidgetController<IProposalView>() {

    override fun onStart() {
        presenterScope.launch {
            // Items supplied at construction are shown without calling loadWidget, and
            // setLoaded(true) runs after either branch finishes.
            if (items != null) {
                val proposalsList = mutableListOf<Proposals>()
                proposalsList.addAll(items!!)
                val selectedStub = stub
                if (selectedStub != null) proposalsList.add(selectedStub)

                viewState.setData(proposalsList)
            } else {
                load()
            }
            setLoaded(true)
        }

        presenterScope.launch { // подписка на изменения в лайках и комментариях
            // Each ProposalEvent is mapped to an item-level change, and an event whose proposalId
            // matches no item still sends an unchanged list to updateData.
            EventBus.events.filterIsInstance<ProposalEvent>().collectLatest { event ->
                when (event) {
                    is ProposalEvent.CommentCreated ->
                        updateItem(event.proposalId) {
                            // The count is bumped locally rather than refetched, so a count of 4
                            // becomes 5 after one CommentCreated event.
                            it.copy(commentsCount = it.commentsCount + 1)
                        }
                    is ProposalEvent.Like ->
                        updateItem(event.proposalId) {
                            it.copy(likes = event.newLikesStatistic)
                        }
                }
            }
        }
    }

    private fun updateItem(
        proposalId: Long,
        update: (Proposals.Item) -> Proposals.Item
    ) {
        items?.let {
            // Only the item with the matching id is replaced, and if items is null the whole block
            // is skipped and the view is not touched.
            items = it.map { if (it.id == proposalId) update(it) else it }
            // Only the items are sent here, without the stub that setData receives.
            viewState.updateData(items!!)
        }
    }

    fun onLike(item: Proposals.Item, onSuccess: () -> Unit = {}): Job = presenterScope.launch {
        like(item.id, EntityType.Proposal) {
            // The like result is written straight into the passed item's mutable likes field, not
            // through copy as updateItem does.
            item.likes = it
            onSuccess.invoke()
        }
    }

    suspend fun load(needUpdate: Boolean = false) {
        // The needUpdate flag is passed through to loadWidget together with the controller's
        // endpointUrl.
        val feedWidget = loadWidget(endpointUrl, needUpdate)
        val proposals = feedWidget?.proposals()

        if (proposals?.items != null) {
            // Both items and statMeta are overwritten with the response's values, so later events
            // update this fresh list.
            items = proposals.items
            statMeta = proposals.statMeta

            val proposalsList = mutableListOf<Proposals>()

            proposalsList.addAll(items!!)
            val selectedStub = proposals.stub
            if (selectedStub != null) proposalsList.add(selectedStub)

            viewState.setData(proposalsList)
        } else {
            // A missing widget, missing proposals or null items removes the widget from its holder
            // instead of showing an empty list.
            widgetHolder?.hideWidget(this)
        }
    }

    /**
     * The sealed type lets one list mix Item entries and the trailing Stub for the view.
     */
    sealed interface Proposals {
        data class Item(
            val id: Long,
            val title: String? = null,
            @SerializedName("sub_title") val subTitle: String? = null,
            @SerializedName("after_image") val afterImageUrl: RemoteImage? = null,
            @SerializedName("before_image") val beforeImageUrl: RemoteImage? = null,
            @SerializedName("share") val shareInfo: ShareInfo? = null,
            @SerializedName("comments_count") val commentsCount: Int,
            @SerializedName("likes") var likes: EntityLikesStatistic? = null,
            @SerializedName("created_at") val publishDate: Date? = null,
            val deeplink: String? = null,
            @SerializedName("is_author") val isMine: Boolean? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
        ) : Proposals

        // стаб, добавляемый в конец списка
        data class Stub(
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
        ) : Proposals
    }
}
