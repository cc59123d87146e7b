/*
 * Holds proposals and an optional SlidersFirstCard handed to Feed; getData returns this feed as a
 * single-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard

class ProposalsFeed(val proposals:List<Proposal>, onboard: SlidersFirstCard? = null) : Feed<ProposalsFeed>(onboard = onboard) {
    override fun getData(): List<ProposalsFeed> = listOf(this)
}
