/*
 * Pairs an optional database Proposal with an optional QuestionOrganization, and both default to
 * null.
 */
package info.raldevex.ko.data.model.rest.proposals

import info.raldevex.ko.data.model.database.Proposal

data class MessagesItem(
        var proposal: Proposal? = null,
        var question: QuestionOrganization? = null)
