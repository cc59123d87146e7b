/*
 * One row of an entity detail list: typeItem holds one of the companion type constants, and item,
 * comment and user are optional payloads that default to null.
 */
package info.raldevex.ko.presentation.common

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.presentation.main.feed.widgets.petitions.User

data class EntityDetailItem<T>(
    val typeItem: Int,
    val item: T? = null,
    val comment: Comment? = null,
    val user: User? = null
) {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_COMMENT_USER = 2
        const val TYPE_COMMENT_ADMIN = 3
        const val TYPE_ANSWER_USER = 4
        const val TYPE_ANSWER_ADMIN = 5
        const val TYPE_USER = 6
        const val TYPE_LOADER = 7
    }
}
