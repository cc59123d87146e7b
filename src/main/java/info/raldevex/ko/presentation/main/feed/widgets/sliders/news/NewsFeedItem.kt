/*
 * Wraps one slot of the news slider, which is a news item, an onboarding card or the trailing last
 * card, chosen by the type string. The adapter asks it for a view type and an item id. Equality
 * looks only at the type and at the id of the payload that the type selects.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.news

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.News
import java.util.Date

class NewsFeedItem(

    @SerializedName("feedType") var type: String = NEWS_FEED_ITEM_MESSAGE,
    val news: News? = null,
    val newsOnboarding: SlidersFirstCard? = null,

) {
    companion object {
        const val NEWS_FEED_ITEM_ONBOARDING: String = "NEWS_FEED_ITEM_ONBOARDING"
        const val NEWS_FEED_ITEM_MESSAGE: String = "NEWS_FEED_ITEM_MESSAGE"
        const val NEWS_FEED_ITEM_LAST_CARD: String = "NEWS_FEED_ITEM_LAST_CARD"
    }


    fun generateItemId(): Long {
        if (type == NEWS_FEED_ITEM_ONBOARDING) {
            // The id adds the current time in milliseconds, so two calls for the same item can
            // return different values. For example, payload id 5 at time 1000 gives 1005. A
            // missing payload returns 0 at once, without the time.
            return (newsOnboarding?.id ?: return 0).toLong() + Date().time
        }
        return (news?.id ?: return 0).toLong() + Date().time
    }


    override fun equals(other: Any?): Boolean {
        if (other !is NewsFeedItem) {
            return false
        }

        if (type != other.type) return false
        // Onboarding items compare only onboarding ids, and every other type compares news ids.
        // Two last cards with no payloads are therefore equal.
        if (other.type == NEWS_FEED_ITEM_ONBOARDING) {
            return newsOnboarding?.id == other.newsOnboarding?.id
        }
        return news?.id == other.news?.id
    }


    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (newsOnboarding?.hashCode() ?: 0)
        result = 31 * result + (news?.hashCode() ?: 0)
        return result
    }


    /**
     * Any unknown type maps to 0, which the adapter builds as a news view that is not recycled.
     */
    fun getItemViewType(): Int {
        return when(type) {
            NEWS_FEED_ITEM_MESSAGE -> NewsWidgetListAdapter.NEWS_TYPE
            NEWS_FEED_ITEM_ONBOARDING -> NewsWidgetListAdapter.ONBOARDING_TYPE
            NEWS_FEED_ITEM_LAST_CARD -> NewsWidgetListAdapter.LAST_CARD_TYPE
            else -> 0
        }
    }
}
