/*
 * Wraps one slider entry, which is a poll, an onboarding card or the closing card, tagged by the
 * type string. The type decides which payload equals and generateItemId look at. getItemViewType
 * maps the type to the adapter's view type constants, and unrecognised types give 0.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.polls

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.Poll
import java.util.Date

open class PollsFeedItem(
    @SerializedName("feedType")
    var type: String = POLLS_FEED_ITEM_MESSAGE,
    val poll: Poll? = null,
    val pollOnboarding: SlidersFirstCard? = null

) {
    companion object {
        const val POLLS_FEED_ITEM_ONBOARDING = "POLLS_FEED_ITEM_ONBOARDING"
        const val POLLS_FEED_ITEM_MESSAGE = "POLLS_FEED_ITEM_MESSAGE"
        const val POLLS_FEED_ITEM_LAST_CARD = "POLLS_FEED_ITEM_LAST_CARD"

    }

    /**
     * The id is the payload's id plus the current epoch milliseconds, so poll id 7 at time 1000
     * gives 1007. A missing payload, as on the last card, gives 0.
     */
    fun generateItemId(): Long = when (type) {
        POLLS_FEED_ITEM_ONBOARDING -> pollOnboarding?.id?.plus(Date().time) ?: 0L
        else -> poll?.id?.plus(Date().time) ?: 0L
    }

    /**
     * Items match on type first and then only on the id of the payload that type uses; all other
     * fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PollsFeedItem) return false
        if (type != other.type) return false
        return when (other.type) {
            POLLS_FEED_ITEM_ONBOARDING -> pollOnboarding?.id == other.pollOnboarding?.id
            else -> poll?.id == other.poll?.id
        }
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (pollOnboarding?.hashCode() ?: 0)
        result = 31 * result + (poll?.hashCode() ?: 0)
        return result
    }

    fun getItemViewType() = when (type) {
        POLLS_FEED_ITEM_ONBOARDING -> PollsWidgetListAdapter.ONBOARDING_TYPE
        POLLS_FEED_ITEM_MESSAGE -> PollsWidgetListAdapter.POLL_TYPE
        POLLS_FEED_ITEM_LAST_CARD -> PollsWidgetListAdapter.LAST_CARD_TYPE
        else -> 0
    }

}
