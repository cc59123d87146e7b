/*
 * Declares the contract for changing a like status on an entity, in an observer-based form and a
 * suspend form.
 */
package info.raldevex.ko.domain.repository.likes

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import soft.eac.appmvptemplate.common.rx.SubRX

interface ILikesRepository {

    @Deprecated(message = "Use coroutine version instead")
    fun changeLikeStatus(
        observer: SubRX<EntityLikesStatistic>,
        likeType: EntityType,
        entityId: Int,
        request: LikeStatusRequest,
    )

    /**
     * Returns the updated like statistics to the caller instead of delivering them to an observer.
     */
    suspend fun changeLikeStatus(
        likeType: EntityType,
        entityId: Int,
        request: LikeStatusRequest,
    ): EntityLikesStatistic

}
