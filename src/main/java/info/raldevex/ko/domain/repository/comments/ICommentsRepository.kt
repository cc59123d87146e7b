/*
 * Declares comment operations whose results are delivered to a SubRX observer instead of being
 * returned: adding, editing, uploading an attachment and loading answers.
 */
package info.raldevex.ko.domain.repository.comments

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.presentation.images.ProgressUploadFile
import soft.eac.appmvptemplate.common.rx.SubRX

interface ICommentsRepository {
    fun addComment(
            observer: SubRX<Comment>,
            commentableType: CommentableType,
            commentableId: Int,
            request: AddCommentRequest
    )

    fun changeComment(
            observer: SubRX<Comment>,
            commentId: Long,
            request: AddCommentRequest
    )

    /**
     * link is a local file path, so a path that does not exist ends in an error instead of an
     * upload.
     */
    fun uploadAttachment(
            observer: SubRX<Attachment>,
            link: String,
            listener: ProgressUploadFile.UploadCallBack
    )

    fun getAnswers(observer: SubRX<List<Comment>>, commentId: Int)
}
