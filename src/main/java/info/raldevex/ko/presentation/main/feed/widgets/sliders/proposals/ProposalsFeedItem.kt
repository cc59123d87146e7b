/*
 * Wraps either a proposal or a SlidersFirstCard as one entry of the proposals slider, tagged with
 * a type string that Gson reads and writes as feedType. The type chooses the adapter view type
 * through getItemViewType and decides which id equals compares.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard

import java.util.Date

open class ProposalsFeedItem(
    @SerializedName("feedType")
    var type: String = PROPOSALS_FEED_ITEM_MESSAGE,

    val proposal: Proposal? = null,

    val slidersFirstCard: SlidersFirstCard? = null,
) {

    companion object {
        const val PROPOSALS_FEED_ITEM_ONBOARDING = "item_onboarding"
        const val PROPOSALS_FEED_ITEM_MESSAGE = "item_message"
        const val PROPOSALS_FEED_LAST_CARD = "item_last_card"
    }

    fun generateItemId(): Long {
        // Returns the entity id plus the current time in milliseconds, so the value differs
        // between calls. For example, proposal id 5 at time 1000 gives 1005. A missing entity
        // gives 0.
        return if (type == PROPOSALS_FEED_ITEM_ONBOARDING) {
            if (slidersFirstCard == null) {
                0
            } else {
                slidersFirstCard.id.toLong() + Date().time
            }
        } else {
            if (proposal == null) {
                0
            } else {
                proposal.id + Date().time
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is ProposalsFeedItem) {
            if (type != other.type) return false
            // Items that are not onboarding compare proposal ids, so two last-card items, both
            // with a null proposal, are equal.
            return if (other.type == PROPOSALS_FEED_ITEM_ONBOARDING)
                slidersFirstCard?.id == other.slidersFirstCard?.id
            else
                proposal?.id == other.proposal?.id
        }
        return false
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (slidersFirstCard?.hashCode() ?: 0)
        result = 31 * result + (proposal?.hashCode() ?: 0)
        return result
    }

    fun getItemViewType(): Int {
        // Any type string outside the three constants maps to view type 0.
        return when (type) {
            PROPOSALS_FEED_ITEM_ONBOARDING -> ProposalsWidgetListAdapter.ONBOARDING_TYPE
            PROPOSALS_FEED_ITEM_MESSAGE -> ProposalsWidgetListAdapter.PROPOSAL_TYPE
            PROPOSALS_FEED_LAST_CARD -> ProposalsWidgetListAdapter.LAST_CARD_TYPE
            else -> 0
        }
    }

}
