/*
 * Wraps the single Contest read from the "referral_images" key as a one-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.contest.Contest

data class ContestFeed(
    @SerializedName("referral_images") private val contest: Contest
) : Feed<Contest>() {
    override fun getData() = listOf(contest)
}
