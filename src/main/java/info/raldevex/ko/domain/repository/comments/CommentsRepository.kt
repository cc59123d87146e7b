/*
 * Routes comment operations to ICommentsRestApi by handing each resulting Single, together with
 * the SubRX observer, to standardIO. Results therefore reach callers only through the observer,
 * never as return values. Attachment upload first checks that the local path exists. If the path
 * is missing, it reports an error directly to the observer and makes no network request.
 */
package info.raldevex.ko.domain.repository.comments

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.presentation.images.ProgressUploadFile
import java.io.File
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class CommentsRepository @Inject constructor(private val rest: ICommentsRestApi) :
        BaseRepository(),
        ICommentsRepository {
    override fun addComment(
            observer: SubRX<Comment>,
            commentableType: CommentableType,
            commentableId: Int,
            request: AddCommentRequest
    ) {
        // commentableType and commentableId together select the item that receives the new
        // comment.
        standardIO(rest.addComment(commentableType, commentableId, request), observer)
    }

    override fun changeComment(
            observer: SubRX<Comment>,
            commentId: Long,
            request: AddCommentRequest
    ) {
        // The edit is addressed by a Long comment id, while getAnswers takes an Int.
        standardIO(rest.changeComment(commentId, request), observer)
    }

    override fun uploadAttachment(
            observer: SubRX<Attachment>,
            link: String,
            listener: ProgressUploadFile.UploadCallBack
    ) {
        val file = File(link)
        // For a missing path, the observer receives a Throwable with the message "File not found"
        // and the rest API is never called.
        if (File(link).exists())
            // Progress events go to listener, while the resulting Attachment goes to observer.
            standardIO(rest.uploadImage(file, listener), observer)
        else
            observer.onError(Throwable("File not found"))
    }

    override fun getAnswers(observer: SubRX<List<Comment>>, commentId: Int) {
        // Loads the replies to the comment with the given id.
        standardIO(rest.getAnswers(commentId), observer)
    }
}
