/*
 * Describes a like request for one entity, with an optional callback that receives the resulting
 * like statistics.
 */
package info.raldevex.ko.data.common

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus

class ActionLike(
    val id: Int,
    val type: EntityType,
    val status: LikeStatus,
    val callback: ((EntityLikesStatistic) -> Unit)? = null
)
