/*
 * Wraps one VoteMKD from JSON key "vote_mkd" and returns it as a single-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.vote.VoteMKD

data class VoteMKDFeed(@SerializedName("vote_mkd") private val voteMkd: VoteMKD) : Feed<VoteMKD>() {
    override fun getData(): List<VoteMKD> = listOf(voteMkd)
}
