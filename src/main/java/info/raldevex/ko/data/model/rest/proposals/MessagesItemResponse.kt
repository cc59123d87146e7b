/*
 * Uses the same pairing as MessagesItem, but with a ProposalEntity in place of the database
 * Proposal.
 */
package info.raldevex.ko.data.model.rest.proposals

data class MessagesItemResponse(
        var proposal: ProposalEntity? = null,
        var question: QuestionOrganization? = null)
