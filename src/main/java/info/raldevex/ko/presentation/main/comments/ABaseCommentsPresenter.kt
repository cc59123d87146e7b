/*
 * Runs the comment thread on an entity detail screen: posting, editing and replying to comments,
 * attaching uploaded images, liking, expanding answers and scrolling to requested comments.
 * Subclasses build their own list rows through mapCommentItem and react to new comments through
 * onCommentCreated. The presenter keeps listItems in step with the view by changing the Comment
 * inside a row and then calling updateItemView with a tag string. The pending attachments list is
 * shared by the create and edit flows and is cleared after a successful send or when edit mode
 * closes. Each repository call reports back through a SubRX callback that carries either a result
 * or an exception.
 */
package info.raldevex.ko.presentation.main.comments

import android.net.Uri
import info.raldevex.ko.R
import info.raldevex.ko.app.event_bus.Event
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.NewsEvent
import info.raldevex.ko.app.event_bus.PollEvent
import info.raldevex.ko.app.event_bus.ProposalEvent
import info.raldevex.ko.data.model.ContestWebViewInfo
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.AnswerStatus.Hidden
import info.raldevex.ko.data.model.database.AnswerStatus.Loading
import info.raldevex.ko.data.model.database.AnswerStatus.Showing
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.images.ProgressUploadFile
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import java.io.File
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Rows are matched to comments by the comment exposed on D. The onboarding and contest
 * repositories are optional; when they are null, the onboarding chain started from
 * onFirstViewAttach does nothing.
 */
abstract class ABaseCommentsPresenter<T, D : EntityDetailItem<T>, V : IEntityItemDetailView<T>>(
    val likesRepository: ILikesRepository,
    private val commentsRepository: ICommentsRepository,
    val onboardingRepository: IOnboardingRepository? = null,
    val contestRepository: IContestRepository? = null
) : ABasePresenter<V>() {

    /**
     * Rows in display order; indices from this list are passed straight to scrollToPosition,
     * invalidateByIndex and the index-based lookups below.
     */
    var listItems: MutableList<D> = mutableListOf()

    /**
     * Images pending for the comment being written or edited; sent inside AddCommentRequest by
     * both the create and the update flow.
     */
    var attachments: MutableList<Attachment> = mutableListOf()

    /**
     * Read by checkComments: with focusedComment set, it makes the screen expand that comment's
     * answers.
     */
    var showAnswersToComment = false
    /**
     * Chooses between the reply check (true) and the plain focus check (false) in checkComments.
     */
    var activateAnswerInput = false
    /**
     * Becomes true after the first successful upload or when an edited comment brings its own
     * images; once true, cropFinish pushes the current list to the view before each new upload.
     */
    private var inputHasAttachments = false
    /**
     * When set, onSendCommentClicked derives the parent id from it, and the new comment is added
     * as an answer instead of a top-level row.
     */
    var replyComment: Comment? = null
    /**
     * A non-null value sends onSendCommentClicked down the update flow instead of creating a
     * comment.
     */
    var editComment: Comment? = null
    /**
     * Copied onto each newly created comment and onto each answer list loaded by getAnswers.
     */
    var isLinksActive = false
    var showComments: Boolean = false
    var focusedComment: Comment? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The flag is removed before the onboarding request, so the onboarding chain starts once
        // per push-originated open.
        if (RAMStorage.get("is_from_push") == true) {
            RAMStorage.remove("is_from_push")
            showContestOnboard()
        }
    }

    open fun onCommentReplyClicked(comment: Comment) {
        replyComment = comment
        viewState.showReply(true, comment)
    }

    fun closeReplyClicked() {
        replyComment = null
        // replyComment is already null here, so the view receives null along with show = false.
        viewState.showReply(false, replyComment)
    }

    open fun onCommentEditClicked(comment: Comment) {
        StatHelper.logStat("Начало редактирования комментария (М)")
        editComment = comment
        // The comment's existing images are copied into the pending list, so they are sent again
        // with the update unless the user removes them.
        val tempImages = comment.attachments?.toMutableList()
        if (tempImages != null && tempImages.isNotEmpty()) {
            addEditableImages(tempImages)
        }
        viewState.showEditMode(show = true)
    }

    fun closeEditClicked(needSendMetrics: Boolean? = null) {
        // Any non-null argument logs the cancel stat, including false; the internal call after a
        // successful update passes nothing and logs nothing.
        if (needSendMetrics != null) StatHelper.logStat("Отмена редактирования комментария (М)")
        attachments.clear()
        editComment = null
        clearFiles()
        viewState.showEditMode(show = false)
    }


    open fun onUploadAttachment(
        imageLink: String,
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        // The attachment is kept only if the server returned an original URL. The local file at
        // imageLink is deleted whatever the outcome, and the stat reads the attach method from
        // RAMStorage and then removes that key.
        commentsRepository.uploadAttachment(SubRX<Attachment> { attachment, exception ->
            if (attachment?.original != null) {
                attachments.add(attachment)
            }
            File(imageLink).delete()
            exception?.run {
                logStackTrace()
                error(this)
            }

            StatHelper.logStat("Прикрепил изображение к комментарию (М)",
                StatAttr().put("тип изображения", RAMStorage.get("ATTACHING_PHOTO_METHOD")))
            RAMStorage.remove("ATTACHING_PHOTO_METHOD")
            success()
        }, imageLink, object : ProgressUploadFile.UploadCallBack {
            override fun onStart(file: File) {

            }

            override fun onProgress(percentage: Double) {

            }

            override fun onComplete() {

            }
        })

    }

    open fun onRemoveAttachment(index: Int) {
        // index must be a valid position in attachments, or removeAt throws.
        attachments.removeAt(index)
        StatHelper.logStat("Удалил изображение из комментария (М)")
    }

    open fun onSendCommentClicked(entityId: Int, commentableType: CommentableType, commentText: String) {
        clearFiles()
        // когда происходит редактирование, то обрабатываем это отдельным флоу.
        if (editComment != null) {
            // Editing takes priority over replying: if both are set, only the update runs.
            updateComment(editComment!!, commentText)
            return
        }

        // тут логика определнеия при создании
        val replyToCommentId = if (replyComment?.parentCommentId == null)
            replyComment?.id?.toInt() else replyComment?.parentCommentId

        // The button stays disabled until the callback runs, which blocks a second send while the
        // first is in flight.
        viewState.enableSendCommentButton(false)
        commentsRepository.addComment(SubRX<Comment> { comment, exception ->
            viewState.enableSendCommentButton(true)

            if (comment != null) {
                attachments.clear()
                viewState.showToast(R.string.send_comment_message)
                viewState.hideAttachmentsInput()
                closeReplyClicked()
                comment.isLinksActive = isLinksActive
                // For a top-level comment the new row is appended, then the row before it is
                // refreshed. With 5 rows before, the new row lands at index 5, row 4 is updated
                // and the list scrolls to 5.
                if (replyToCommentId == null) {
                    comment.author?.itsMe = true
                    val itemViewModel = mapCommentItem(2, comment)
                    listItems.add(itemViewModel)
                    viewState.addItem(itemViewModel)

                    // Lets other screens learn that this poll, news item or proposal gained a
                    // comment; any other commentable type sends an EmptyEvent.
                    EventBus.send(getEventBusEvent(entityId.toLong(), commentableType))
                    onCommentCreated()
                    viewState.updateItemView(listItems[listItems.size - 2])
                    viewState.scrollToPosition(listItems.size - 1)
                } else {
                    comment.author?.itsMe = true
                    onAnswerCreated(replyToCommentId, comment)
                }
            }

            if (exception != null) {
                exception.logStackTrace()
                // The server's exception message is preferred; errorProcessing supplies the text
                // only when the message is null.
                viewState.showError(exception.message ?: errorProcessing(exception))
            }
        }, commentableType, entityId, AddCommentRequest(commentText, attachments, replyToCommentId))
    }

    /**
     * Each event carries the presenter's class name as its sender.
     */
    private fun getEventBusEvent(commentableId: Long, commentableType: CommentableType): Event {
        return when (commentableType) {
            CommentableType.Poll -> PollEvent.CommentCreated(javaClass.name, commentableId)
            CommentableType.News -> NewsEvent.CommentCreated(javaClass.name, commentableId)
            CommentableType.Proposal -> ProposalEvent.CommentCreated(javaClass.name, commentableId)
            else -> Event.EmptyEvent(javaClass.name)
        }
    }

    /**
     * Builds the list row for a comment; the create flow passes 2 as typeItem.
     */
    abstract fun mapCommentItem(typeItem: Int, comment: Comment): D

    /**
     * Runs after a new top-level row is appended and before its neighbour is refreshed and the
     * list scrolls.
     */
    abstract fun onCommentCreated()

    /**
     * Finds the parent row by id and drops the answer if that row is not in the list. When the
     * parent already has answers loaded, the new one is appended locally, the block is marked
     * Showing and the list scrolls to the parent.
     */
    open fun onAnswerCreated(parentId: Int, createdComment: Comment) {
        val position = listItems.indexOfFirst { it.comment?.id?.toInt() == parentId }
        if (position < 0) return
        // Answers not loaded yet all come from the server, the new one among them.
        val parent = listItems[position].comment ?: return
        if (parent.answers().isEmpty()) return onShowAnswersComment(parent, true)

        listItems[position].comment?.addAnswers(createdComment)
        viewState.updateItemView(listItems[position], "NEW_ANSWER_CREATED")

        if (listItems[position].comment?.answers().orEmpty().isNotEmpty()) {
            listItems[position].comment?.answerStatus = AnswerStatus.Showing
            viewState.updateItemView(listItems[position], "ANSWERS_BTN_STATE_CHANGED")
            viewState.scrollToPosition(position)
        } else {
            onShowAnswersComment(listItems[position].comment ?: return, true)
        }
    }

    /**
     * The server's returned statistics replace the comment's own; the same handler serves both
     * like and dislike.
     */
    open fun onCommentLikeClicked(comment: Comment) {
        likesRepository.changeLikeStatus(SubRX<EntityLikesStatistic> { stats, exception ->
            if (stats != null) onLikeStatusCommentChanged(comment, stats)
            exception.logStackTrace()
        }, EntityType.Comment, comment.id.toInt(), LikeStatusRequest(LikeStatus.Like))
    }

    open fun onCommentDislikeClicked(comment: Comment) {
        likesRepository.changeLikeStatus(SubRX<EntityLikesStatistic> { stats, exception ->
            if (stats != null) onLikeStatusCommentChanged(comment, stats)
            exception.logStackTrace()
        }, EntityType.Comment, comment.id.toInt(), LikeStatusRequest(LikeStatus.Dislike))
    }

    open fun onLikeStatusCommentChanged(comment: Comment, likesStatistic: EntityLikesStatistic) {
        // Top-level comments are found by id among the rows; answers are found by scanning each
        // row's answer list, and the parent row is the one refreshed.
        if (comment.parentCommentId == null) {
            // лайка из списка по id коммента
            val item = listItems.find { it.comment?.id == comment.id } ?: return
            item.comment?.likesStatistic = likesStatistic
            viewState.updateItemView(item, "COMMENT_LIKE_STATE_CHANGED")
        } else {
            if (comment.parentCommentId != null) {
                // если ответ, тогда массив ответов юзается
                val parentPos = listItems.indexOfFirst {
                    it.comment?.answers()?.any { answ -> answ.id == comment.id } == true
                }

                if (parentPos < 0) return

                val answerPos =
                        listItems[parentPos].comment?.answers()?.indexOfFirst { it.id == comment.id }
                // The parentPos search already proved the answer is in this list, so answerPos
                // points at it; the 0 fallback applies only when the lookup yields null.
                listItems[parentPos].comment?.answers().orEmpty()[answerPos ?: 0]
                        .likesStatistic = likesStatistic
                viewState.updateItemView(listItems[parentPos], "ANSWER_LIKE_STATE_CHANGED")
            }
        }
    }


    /**
     * The checks run in this order, so a later scroll overrides an earlier one. Each check finds
     * nothing and returns when listItems does not yet hold the target row.
     */
    fun checkComments() {
        checkReplyComment()
        checkFocusedComment()
        checkIfNeedShowComments()
        checkIfNeedShowingAnswers()
    }

    fun checkReplyComment() {
        // ответ на комментарий, который раскрывает поле ввода
        if (activateAnswerInput && replyComment != null) {
            val commentPosition =
                    listItems.indexOfFirst { it.comment?.id == replyComment?.id }
            if (commentPosition < 0) return

            viewState.scrollToPosition(commentPosition)
            viewState.showReply(true, replyComment)
        }
    }

    fun checkFocusedComment() {
        // фокус на текущем комментарии, тоже самое, что просто открыть какой-то комментарий
        if (!activateAnswerInput && focusedComment != null) {
            val commentPosition = listItems.indexOfFirst { it.comment?.id == focusedComment?.id }
            if (commentPosition < 0) return

            viewState.scrollToPosition(commentPosition)
        }
    }

    private fun checkIfNeedShowComments() {
        // перекидываем экран на комментарий-лист
        if (showComments) {
            // Scrolls to the first row that carries a comment, which is where the comment list
            // begins.
            viewState.scrollToPosition(listItems.indexOfFirst { it.comment != null })
        }
    }

    fun checkIfNeedShowingAnswers() {
        // перекидываем экран на ответы к нужному коммету
        if (showAnswersToComment && focusedComment != null) {
            val commentPosition = listItems.indexOfFirst { it.comment?.id == focusedComment?.id }
            if (commentPosition < 0) return

            onShowAnswersComment(listItems[commentPosition].comment ?: return)
        }
    }

    /**
     * Toggle state: empty answers that are not loading become Loading and trigger a fetch. Loaded
     * answers that are Hidden become Showing. Everything else becomes Hidden, so a second tap
     * while Loading with nothing loaded also hides the block.
     */
    fun onShowAnswersComment(comment: Comment, needScrollToBottom: Boolean = false) {
        comment.answerStatus = when {
            comment.answers().isEmpty() && comment.answerStatus != Loading -> {
                Loading
            }
            comment.answers().isNotEmpty() && comment.answerStatus == Hidden -> {
                Showing
            }
            else -> {
                Hidden
            }
        }
        val item = listItems.find {
            it.comment?.id == comment.id
        }
        if (item != null) viewState.updateItemView(item, "ANSWERS_LOADED")
        // A fetch starts only on entering Loading, so a tap on an already loaded block just
        // toggles visibility.
        if (comment.answerStatus == Loading) {
            getAnswers(comment, needScrollToBottom)
        }
    }

    fun getAnswers(comment: Comment, needScrollToBottom: Boolean = false) {
        commentsRepository.getAnswers(SubRX<List<Comment>> { answers, exception ->
            if (answers != null) {
                // The row is looked up again when the result arrives, because the list may have
                // changed meanwhile; if the row is gone, the answers are dropped.
                val positionInList = listItems.indexOfFirst { it.comment?.id == comment.id }
                if (positionInList >= 0) {
                    if (isLinksActive) answers.forEach { it.isLinksActive = true }

                    val item = listItems[positionInList]
                    item.comment?.apply {
                        answerStatus = Showing
                        answers(answers)
                    }
                    viewState.updateItemView(item, "ANSWERS_LOADED")
                    if (needScrollToBottom) {
                        viewState.scrollToPosition(positionInList)
                    }
                }
            }
            exception?.logStackTrace()
        }, comment.id.toInt())
    }

    /**
     * Redraws each row whose own author or any of whose answer authors matches the banned user's
     * id; the break keeps a row from being invalidated twice. Comments without an author do
     * nothing.
     */
    fun onChangeBannedStatus(comment: Comment) {
        val authorId = comment.author?.id ?: return
        listItems.forEachIndexed { position, item ->
            if (item.comment?.author?.id == authorId) {
                viewState.invalidateByIndex(position)
            } else if (item.comment?.answers().orEmpty().isNotEmpty()) {
                for (answer in item.comment?.answers().orEmpty()) {
                    if (answer.author?.id == authorId) {
                        viewState.invalidateByIndex(position)
                        break
                    }
                }
            }
        }
    }

    fun cropFinish(uri: Uri) {
        val imageLink = uri.toString()
        // The loader goes into the slot the new image will take: with 2 attachments pending, index
        // 2 shows the spinner until the upload ends.
        val adapterPosition = attachments.size
        viewState.showAttachmentItemLoading(show = true, index = adapterPosition)
        if (inputHasAttachments) viewState.addImages(attachments)
        onUploadAttachment(
            imageLink, {
                inputHasAttachments = true
                // Убираем загрузчик, чтобы показать
                viewState.showAttachmentItemLoading(show = false, index = adapterPosition)
                viewState.addImages(attachments)
            }, {
                // Убираем загрузчик
                viewState.showAttachmentItemLoading(show = false, index = adapterPosition)
                it.logStackTrace()
            })
    }

    /**
     * Deletes the directory returned by Utils.getExternalStorageDirectorySD; called before each
     * send, before each update and when edit mode closes.
     */
    fun clearFiles() {
        val folder = Utils.getExternalStorageDirectorySD()
        Utils.delete(folder)
    }


    /**
     * The parameter shadows the field, so this.attachments is the pending list being filled.
     */
    open fun addEditableImages(attachments: List<Attachment>) {
        for (image in attachments) {
            this.attachments.add(image)
            inputHasAttachments = true
        }
        viewState.addImages(this.attachments)
    }

    open fun deleteImage(uri: Uri) {
        // Matches on the original URL string; when nothing matches, the unchanged list is pushed
        // to the view again.
        val modifiedUri = attachments
                .find { it.original == uri.toString() }
        if (modifiedUri != null) onRemoveAttachment(attachments.indexOf(modifiedUri))
        viewState.addImages(attachments)
    }

    fun proposalRated(comment: Comment) {
        // Matches rows by Comment equality, not by id as the other lookups do.
        val item = listItems.find { it.comment == comment }
        if (item != null) viewState.updateItemView(item, "PROPOSAL_RATED")
    }

    private fun updateComment(comment: Comment, message: String) {
        clearFiles()
        // Top-level comments send 0 as the parent id, and answers send their real parent.
        val request = AddCommentRequest(message, attachments, comment.parentCommentId ?: 0)
        viewState.enableSendCommentButton(false)
        commentsRepository.changeComment(SubRX<Comment> { updatedComment, exception ->
            viewState.enableSendCommentButton(true)

            if (updatedComment != null) {
                attachments.clear()
                StatHelper.logStat("Успешное радактирование комментария (М)")
                viewState.showToast(R.string.comment_message_changed)
                // Resets edit mode and clears the pending images and temp files before the rows
                // are patched.
                closeEditClicked()
                if (comment.parentCommentId != null) {
                    // The edited answer is patched inside the first row whose answer list contains
                    // its id, and only that row is refreshed.
                    for (itemViewModel in listItems) {
                        val answer =
                                itemViewModel.comment?.answers().orEmpty()
                                        .find { it.id == comment.id } ?: continue
                        answer.message = updatedComment.message
                        answer.images = updatedComment.images

                        viewState.updateItemView(itemViewModel, "ANSWER_CHANGED")
                        break
                    }
                } else {
                    listItems.find { it.comment?.id == comment.id }?.apply {
                        this.comment?.message = updatedComment.message
                        this.comment?.images = updatedComment.images
                        viewState.updateItemView(this)
                    }
                }
                viewState.hideAttachmentsInput()
            }

            if (exception != null) {
                exception.logStackTrace()
                viewState.showError(errorProcessing(exception))
            }

        }, comment.id, request)
    }

    /**
     * Asks for the contest onboarding first; when none comes back, which includes a failed
     * request, it falls back to the guarantee-prizes onboarding.
     */
    private fun showContestOnboard() {
        onboardingRepository?.getOnboarding(SubRX<OnboardModel> { onboardModel, exception ->
            if (onboardModel != null) {
                onboardModel.type = OnboardType.CONTEST
                viewState.showContestOnboarding(onboardModel)
            } else {
                showContestGuaranteePrizesOnboard()
            }

        }, "contest-onboard")
    }

    /**
     * The guarantee-prizes onboarding is not shown directly; it waits for the contest share info
     * in loadReferralShareInfo.
     */
    private fun showContestGuaranteePrizesOnboard() {
        onboardingRepository?.getOnboarding(SubRX<OnboardModel> { onboardModel, exception ->
            if (onboardModel != null) {
                onboardModel.type = OnboardType.GUARANTEE_PRIZES
                loadReferralShareInfo(onboardModel)
            }
        }, "guarantee-prizes")
    }

    private fun loadReferralShareInfo(onboardModel: OnboardModel) {
        // The onboarding appears only if the contest info loads; on failure nothing is shown.
        contestRepository?.getContestWebViewInfo(SubRX<ContestWebViewInfo> { contestWebViewInfo, exception ->
            if (contestWebViewInfo != null) {
                onboardModel.shareInfo = contestWebViewInfo.shareInfo
                viewState.showContestOnboarding(onboardModel)
            }
        }, false)
    }
}
