/*
 * Declares the like-changing call for callers that hold an EntityType instead of a path string.
 * The two overloads take the same arguments in a different order: one returns a Single and the
 * other suspends.
 */
package info.raldevex.ko.domain.repository.likes.rest

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatusRequest

import io.reactivex.rxjava3.core.Single

interface ILikesRestApi {

    @Deprecated("Use coroutine version instead")
    fun changeLikeStatus(likeType: EntityType, entityId: Int, request: LikeStatusRequest): Single<EntityLikesStatistic>

    suspend fun changeLikeStatus(entityId: Int, likeType: EntityType, request: LikeStatusRequest): EntityLikesStatistic
}
