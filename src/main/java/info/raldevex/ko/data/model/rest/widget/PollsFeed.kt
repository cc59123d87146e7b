/*
 * Holds polls from JSON key "polls" and an optional SlidersFirstCard handed to Feed; getData
 * returns this feed as its only item.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.Poll

class PollsFeed(@SerializedName("polls") val polls: List<Poll>, onboard: SlidersFirstCard? = null):Feed<PollsFeed>(onboard = onboard) {
    override fun getData(): List<PollsFeed> = listOf(this)
}
