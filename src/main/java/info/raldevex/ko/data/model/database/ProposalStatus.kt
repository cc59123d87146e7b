package info.raldevex.ko.data.model.database

/**
 * The status of a proposal; its id picks the status colour.
 */
data class ProposalStatus(
    var id: Int = 0,
    var name: String = "",
)
