/*
 * Implements ILikesRepository by forwarding like-status changes to ILikesRestApi. The deprecated
 * path builds an Rx call and hands it to an observer. The suspend path runs on the IO dispatcher
 * and rethrows any failure with a readable message.
 */
package info.raldevex.ko.domain.repository.likes

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi
import info.raldevex.ko.presentation.common.ErrorProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class LikesRepository(
    private val rest: ILikesRestApi
) : BaseRepository(), ILikesRepository {

    @Suppress("OverridingDeprecatedMember")
    @Deprecated(message = "Use coroutine version instead")
    override fun changeLikeStatus(
        observer: SubRX<EntityLikesStatistic>,
        likeType: EntityType,
        entityId: Int,
        request: LikeStatusRequest
    ) {
        // likeType comes before entityId here but after it in the suspend path, so the two paths
        // call different ILikesRestApi overloads.
        rest.changeLikeStatus(likeType, entityId, request)
            .standardIO(observer)
    }

    override suspend fun changeLikeStatus(
        likeType: EntityType,
        entityId: Int,
        request: LikeStatusRequest
    ) = withContext(Dispatchers.IO) {
        // Any Exception from the call becomes an IllegalStateException holding only the
        // ErrorProcessor message, so callers lose the original type and cause.
        try {
            rest.changeLikeStatus(entityId, likeType, request
            )
        } catch (e: Exception) {
            throw IllegalStateException(
                ErrorProcessor.getMessage(e).toString()
            )
        }
    }
}
