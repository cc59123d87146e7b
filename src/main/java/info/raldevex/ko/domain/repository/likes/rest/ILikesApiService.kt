/*
 * Declares the Retrofit endpoints for changing a like on an entity. One returns an RxJava Single
 * and one suspends, and both post the request body to the same path built from type and id.
 */
package info.raldevex.ko.domain.repository.likes.rest

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.LikeStatusRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ILikesApiService {
    @POST("v4/{type}/{id}/like")
    @Deprecated("Use suspend version instead")
    fun changeLikeStatus(@Path("type") likeType: String, @Path("id") entityId: Int, @Body request: LikeStatusRequest): Single<EntityLikesStatistic>

    @POST("v4/{type}/{id}/like")
    suspend fun changeLikeStatus(@Path("id") entityId: Int, @Path("type") likeType: String, @Body request: LikeStatusRequest): EntityLikesStatistic
}
