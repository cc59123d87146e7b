/*
 * Retrofit declarations for the v4 gradplans and comments endpoints. Ids go into the path, filters
 * go into the query, and like, follow and comment data are sent as a map body.
 */
package info.raldevex.ko.domain.repository.urban_objects.rest

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The name of the query parameter that carries the comma-joined type short names.
 */
const val QueryParameter_typesId = "types"

interface UrbanObjectsApiService {

    /**
     * With encoded = true, Retrofit does not percent-encode the types value, so its commas reach
     * the server literally. Null query values are omitted.
     */
    @GET("v4/gradplans")
    fun loadUrbanObjects(
        @Query("page") page: Int,
        @Query(value = QueryParameter_typesId, encoded = true) typesId: String?,
        @Query("isFinished") isFinished : Boolean?
    ): Single<UrbanObjects>

    @GET("v4/gradplans/{id}")
    fun loadUrbanObject(@Path("id") urbanObjectId: Int): Single<UrbanObject?>

    /**
     * The body map holds one "like" entry, which the Retrofit converter serialises as the request
     * body.
     */
    @POST("v4/gradplans/{id}/like")
    fun likeUrbanObject(@Path("id") urbanObjectId: Int, @Body map: Map<String, String>): Single<LikesTotal>

    @POST("v4/comments/{id}/like")
    fun likeComment(@Path("id") commentId: Int, @Body map: Map<String, String>): Single<LikesTotal>

    /**
     * Values are typed Any because parent_id is a Long while message is a String.
     */
    @POST("v4/gradplans/{id}/comments")
    fun comment(@Path("id") urbanObjectId: Int, @Body map: Map<String, Any>): Single<Comment>

    /**
     * Fetches the sub-comments of one comment.
     */
    @GET("v4/comments/{id}/sub")
    fun loadComments(@Path("id") commentId: Int): Single<List<Comment>>

    /**
     * The body carries a "status" code, and the response is the updated object.
     */
    @POST("v4/gradplans/{id}/follow")
    fun followStatus(@Path("id") urbanObjectId: Int, @Body map: Map<String, String>): Single<UrbanObject>

    @GET("v4/gradplans/{id}/share")
    fun getUrbanObjectShareInfo(@Path("id") urbanObjectId: Int): Single<ShareInfo>

}
