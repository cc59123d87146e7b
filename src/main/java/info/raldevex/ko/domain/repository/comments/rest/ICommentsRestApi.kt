/*
 * Defines the comment operations used by the rest of the app with typed arguments, such as
 * CommentableType and a plain File, instead of the Retrofit service's raw strings and multipart
 * parts. CommentsRestApi implements it. In uploadImage, the listener travels into the upload body,
 * and the Single yields the created Attachment.
 */
package info.raldevex.ko.domain.repository.comments.rest

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.presentation.images.ProgressUploadFile
import io.reactivex.rxjava3.core.Single
import java.io.File

interface ICommentsRestApi {
    fun addComment(
        commentableType: CommentableType,
        commentableId: Int,
        request: AddCommentRequest
    ): Single<Comment>

    fun changeComment(
        commentId: Long,
        request: AddCommentRequest
    ): Single<Comment>

    fun uploadImage(
        file: File,
        listener: ProgressUploadFile.UploadCallBack
    ): Single<Attachment>

    fun getAnswers(commentId: Int): Single<List<Comment>>
}
