/*
 * Converts proposal data between database entities, REST response objects and message list items.
 * Each extension accepts a nullable list and returns an empty list when that list is null. Server
 * responses go through toMessagesItem, which builds a database Proposal from the nested type,
 * category, status, attachments and author converters. getProposals then pulls those proposals
 * back out of the items. Local drafts get their own path through toProposals.
 */
package info.raldevex.ko.data.model.rest.proposals

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.rest.LocationRest

/**
 * Both id and draftId take the draft's id, and status is a fresh default-constructed
 * ProposalStatus rather than anything read from the draft.
 */
fun List<Draft>?.toProposals(): MutableList<Proposal> {
    return run {
        val list = mutableListOf<Proposal>()
        // When the address or its location is missing, latitude and longitude fall back to 0.0,
        // and the readable address is null when there is no address.
        this?.forEach { draft ->
            list += Proposal(
                id = draft.id,
                draftId = draft.id,
                type = draft.proposalType,
                category = draft.category,
                message = draft.message,
                status = info.raldevex.ko.data.model.database.ProposalStatus(),
                lastStatusUpdatedAt = draft.lastStatusUpdatedAt,
                images = draft.images(),
                dateAt = draft.dateAt,
                geoPosition = LocationRest(
                    draft.address?.location?.lat ?: 0.0,
                    draft.address?.location?.lng ?: 0.0,
                    draft.address?.forHuman()
                )
            )
        }
        list
    }
}

/**
 * Wraps each proposal through the single-argument MessagesItem constructor and keeps the input
 * order.
 */
fun List<Proposal>?.toMessageItems(): List<MessagesItem> {
    val list = mutableListOf<MessagesItem>()
    this?.forEach { proposal ->
        list += MessagesItem(proposal)
    }
    return list
}

/**
 * Gives back a mutable list, one item per response.
 */
fun List<MessagesItemResponse>?.map2Data() = run {
    val list = mutableListOf<MessagesItem>()
    this?.forEach { item ->
        list += item.toMessagesItem()
    }
    list
}

/**
 * When the nested proposal is null, the item still carries the question but has a null proposal;
 * createdAt is mapped to dateAt and statusUpdatedAt to lastStatusUpdatedAt.
 */
fun MessagesItemResponse.toMessagesItem() = MessagesItem(
    proposal = this.proposal?.let { proposal ->
        Proposal(
            id = proposal.id,
            draftId = proposal.draftId,
            type = proposal.type.toOldEntity(),
            category = proposal.category.toCategory(),
            message = proposal.message,
            status = proposal.status.toOldEntity(),
            images = proposal.attachments.toAttachments(),
            afterImages = proposal.afterImages.toAttachments(),
            dateAt = proposal.createdAt,
            lastStatusUpdatedAt = proposal.statusUpdatedAt,
            author = proposal.author.toAuthor(),
            commentsCount = proposal.countComments,
            canShare = proposal.isCanShare,
            isNeedVote = proposal.isNeedVote,
            isNeedRating = proposal.isNeedRating,
            likesStatistic = proposal.likesStatistic,
            isFavorite = proposal.favorite,
            editable = proposal.editable,
            haveUnreadResponses = proposal.haveUnreadResponses
        )
    },
    question = question
)

/**
 * Items with a null proposal are skipped, so three items with one null proposal give two
 * proposals.
 */
fun List<MessagesItem>?.getProposals(): List<Proposal> {
    val list = mutableListOf<Proposal>()
    this?.forEach { item ->
        item.proposal?.let {
            list += it
        }
    }
    return list
}

/**
 * Only id and title carry over; shortName and description are dropped.
 */
fun ProposalType.toOldEntity(): info.raldevex.ko.data.model.database.ProposalType =
    info.raldevex.ko.data.model.database.ProposalType(id, title)

fun ProposalCategory.toCategory(): Category =
    Category(id, title)

/**
 * Builds a new status instance from the id and name alone.
 */
fun info.raldevex.ko.data.model.database.ProposalStatus.toOldEntity(): info.raldevex.ko.data.model.database.ProposalStatus =
    info.raldevex.ko.data.model.database.ProposalStatus(id, name)

fun ProposalAttachments.toAttachment(): Attachment =
    Attachment(original = this.original, preview = this.preview)

fun List<ProposalAttachments>?.toAttachments(): List<Attachment> {
    val list = mutableListOf<Attachment>()
    this?.forEach {
        list += it.toAttachment()
    }
    return list
}

/**
 * The avatarUrl field is mapped to avatar.
 */
fun ProposalAuthor.toAuthor(): Author = Author(
    id = this.id,
    lastName = this.lastName,
    firstName = this.firstName,
    avatar = this.avatarUrl,
    itsMe = this.itsMe
)
