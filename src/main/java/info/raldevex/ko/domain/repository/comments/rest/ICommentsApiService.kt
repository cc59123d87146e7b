/*
 * Declares the Retrofit endpoints for comments: adding a comment to a commentable object, editing
 * one by id, uploading an attachment as a multipart part and fetching a comment's replies. Paths
 * have no leading slash, so Retrofit resolves them against the configured base URL. The upload
 * endpoint is under v3, while the others use v4.
 */
package info.raldevex.ko.domain.repository.comments.rest

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.AddCommentRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ICommentsApiService {
    @POST("v4/{commentableType}/{commentableId}/comments")
    fun addComment(
        @Path("commentableType") commentableType: String,
        @Path("commentableId") commentableId: Int,
        @Body request: AddCommentRequest
    ): Single<Comment>

    /**
     * Editing also uses POST and reuses the creation request type as its body.
     */
    @POST("v4/comments/{commentId}")
    fun changeComment(
        @Path("commentId") commentId: Long,
        @Body request: AddCommentRequest
    ): Single<Comment>

    @Multipart
    @POST("v3/attachments/upload")
    fun uploadImage(@Part file: MultipartBody.Part): Single<Attachment>

    @GET("v4/comments/{id}/sub")
    fun getAnswers(@Path("id") commentId: Int): Single<List<Comment>>
}
