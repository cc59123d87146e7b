/*
 * Adapts the comments Retrofit service to ICommentsRestApi. Each method takes the service from
 * getApi() at call time and forwards to it. The CommentableType enum is reduced to its value
 * string for the URL path. For image upload, a local File is turned into a multipart part before
 * sending.
 */
package info.raldevex.ko.domain.repository.comments.rest

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.presentation.images.ProgressUploadFile
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MultipartBody
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class CommentsRestApi(client: IRestClient) :
    ABaseRestApi<ICommentsApiService>(client), ICommentsRestApi {

    override fun addComment(
        commentableType: CommentableType,
        commentableId: Int,
        request: AddCommentRequest
    ): Single<Comment> =
        getApi().addComment(commentableType.value, commentableId, request)

    override fun changeComment(
        commentId: Long,
        request: AddCommentRequest
    ): Single<Comment> = getApi().changeComment(commentId, request)

    override fun uploadImage(
        file: File,
        listener: ProgressUploadFile.UploadCallBack
    ): Single<Attachment> {
        val api = getApi()
        // The raw file is not sent directly: it is wrapped in ProgressUploadFile together with the
        // listener, and that wrapper becomes the request body of the part.
        val progressRequestBody = ProgressUploadFile(file, listener)
        val imageToUpload = prepareFilePart(progressRequestBody, file.name)
        return api.uploadImage(imageToUpload)
    }

    override fun getAnswers(commentId: Int): Single<List<Comment>> =
        getApi().getAnswers(commentId)

    /**
     * The form field name is always "file", while the part keeps the original file name.
     */
    private fun prepareFilePart(file: ProgressUploadFile, fileName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", fileName, file)
}
