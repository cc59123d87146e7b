/*
 * Adapts ILikesRestApi onto the api property inherited from ABaseRestApi, turning each EntityType
 * into its value string for the URL path. No errors are caught here: the Single delivers them to
 * its subscriber and the suspend call throws them to its caller.
 */
package info.raldevex.ko.domain.repository.likes.rest

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatusRequest

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class LikesRestApi(client: IRestClient) : ABaseRestApi<ILikesApiService>(client), ILikesRestApi {

    @Deprecated("Use suspend version instead")
    override fun changeLikeStatus(likeType: EntityType, entityId: Int, request: LikeStatusRequest): Single<EntityLikesStatistic> =
        api.changeLikeStatus(likeType.value, entityId, request)

    override suspend fun changeLikeStatus(entityId: Int, likeType: EntityType, request: LikeStatusRequest): EntityLikesStatistic {
        // Arguments go in the suspend service's order, id before type, while the Rx overload above
        // passes type first to match its own signature.
        return api.changeLikeStatus(entityId, likeType.value, request)
    }
}
