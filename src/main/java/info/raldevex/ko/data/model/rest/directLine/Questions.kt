/*
 * Holds a list of questions with a count, an isLast flag and a mutable unreadCount.
 */
package info.raldevex.ko.data.model.rest.directLine

data class Questions(
        val data: List<Question>,
        val count: Int,
        val isLast: Boolean,
        var unreadCount: Int
)
