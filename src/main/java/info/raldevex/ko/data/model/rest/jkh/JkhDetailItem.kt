/*
 * Holds one charge detail row as display strings, with type separating service rows from overhead
 * rows.
 */
package info.raldevex.ko.data.model.rest.jkh

data class JkhDetailItem(
    val type: Int, // TYPE_OVERHEAD or TYPE_SERVICE
    val title: String,
    val volume: String,
    val measure: String,
    val summ: String
) {
    companion object {
        val TYPE_SERVICE = 0
        val TYPE_OVERHEAD = 1
    }
}
