/*
 * Lists the two kinds of target a filled proposal can have.
 */
package info.raldevex.ko.data.model.rest.proposals

enum class FilledProposalEntity {
    VILLAGE,
    PROPOSAL
}
