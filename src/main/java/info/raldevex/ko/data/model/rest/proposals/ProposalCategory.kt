package info.raldevex.ko.data.model.rest.proposals

/**
 * The category of a proposal as the v4 proposals API sends it; toCategory makes the old entity.
 */
class ProposalCategory(
    var id: Long,
    var title: String)
