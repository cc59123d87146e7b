package info.raldevex.ko.data.model.database

/**
 * A text the server keeps under a key (agreement, policy, help pages).
 */
data class Text(
    var id: Long = 0,
    var key: String? = null,
    var title: String? = null,
    var content: String? = null,
)
