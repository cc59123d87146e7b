/*
 * Presenter for the work detail screen. On first view attach it loads the detail of the preset
 * `work`, stores the result and rebuilds the shared `listItems`: a work header, then one item per
 * authored comment. A load can also schedule an onboarding share popup, limited by a counter kept
 * in app storage. Other actions (sharing, rating, commenting, liking) log a stat and then use the
 * repositories or the base comments presenter. The view receives all results through `viewState`.
 */
package info.raldevex.ko.presentation.works.detail

import android.os.Handler
import android.os.Looper

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.domain.repository.works.IWorkMapRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class WorkDetailPresenter @Inject constructor(
    private val repository: IWorkMapRepository,
    private val profileRepository: IProfileRepository,
    commentsRepository: ICommentsRepository,
    likesRepository: ILikesRepository,
    onboardingRepository: IOnboardingRepository,
    contestRepository: IContestRepository
) : ABaseCommentsPresenter<Work, EntityDetailItem<Work>, IWorkDetailView<Work>>(
    likesRepository,
    commentsRepository,
    onboardingRepository,
    contestRepository
) {

    /**
     * This must be set before the view first attaches, because `loadWorkDetail` does nothing while
     * it is null. Each successful load replaces it with the fetched work.
     */
    var work: Work? = null
    /**
     * When null, no onboarding popup is attempted. True makes the popup wait for the work's
     * `popupDelay`.
     */
    private var fromPush: Boolean? = null
    /**
     * Becomes true whenever the popup path runs, even if the storage counter then blocks the
     * popup.
     */
    var popUpShowed = false
    var positionService: Int = 0

    fun isFromPush(): Boolean? {
        return fromPush
    }

    fun setFromPush(fromPush: Boolean?) {
        this.fromPush = fromPush
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The progress shown here is hidden in the load callback, on both success and failure.
        viewState.showLoadingProgress(true)
        loadWorkDetail()
    }

    fun loadWorkDetail() {
        val work = this.work
        if (work != null) {
            // The callback stops refreshing and hides progress for every outcome. Only a non-null
            // result changes the list.
            repository.getWorkDetail(
                SubRX { result, throwable ->
                    viewState.stopRefreshing()
                    viewState.showLoadingProgress(false)
                    if (result != null) {
                        this.work = result
                        val isFromPush = fromPush

                        if (isFromPush != null) {
                            // Runs on every successful load while `fromPush` is set, so refreshes
                            // also reach the counter check.
                            showOnboardingPopUp(isFromPush, result)
                        }

                        // Clears the list before rebuilding it, so a reload does not duplicate
                        // items.
                        listItems.removeAll(listItems)
                        listItems.add(EntityDetailItem(ITEM_WORK_MAP, this.work))
                        if (this.work?.comments != null) {
                            for (comment in this.work!!.comments!!) {
                                // Comments without an author are skipped. A highlighted author
                                // gets item type 3 instead of 2.
                                if (comment.author != null) {
                                    listItems.add(
                                        EntityDetailItem(
                                            if (comment.author!!.isHighlighted) ITEM_COMMENT_HIGHLIGHTED
                                            else ITEM_COMMENT,
                                            comment = comment
                                        )
                                    )
                                }
                            }
                        }
                        viewState.setData(listItems)
                        checkComments()
                    }

                    // After a failed load this reads `needRating` of the previously held work.
                    viewState.showEvaluationView(this.work?.needRating == true)
                    logStackTrace(throwable)
                }, work.id
            )
        }
    }

    private fun showOnboardingPopUp(isFromPush: Boolean, work: Work) {
        popUpShowed = true
        // The counter caps the popup at two showings in total: 0 shows it and stores 1, 1 shows it
        // and stores 2, and from 2 on nothing is scheduled.
        var shareCounter = App.storage.getInt("SHARE_POPUP_COUNTER", 0)
        if (shareCounter < 2) {
            var delay: Long? = null
            if (isFromPush) {
                // Converts seconds to milliseconds, e.g. `popupDelay` 3 gives 3000. A non-push
                // open or a null delay runs at 0.
                delay = work.popupDelay?.toLong()?.times(1000)
            }
            shareCounter++
            Handler(Looper.getMainLooper()).postDelayed({
                // The address is read when the runnable fires. Without a profile address nothing
                // is shown, yet the counter was already used.
                address?.let { viewState.showOnboardingPopup(work, it, positionService) }
            }, delay ?: 0L)
            // Saved right after scheduling, before the popup appears.
            App.storage.put("SHARE_POPUP_COUNTER", shareCounter).apply()
        }
    }

    val address: Address?
        get() = profileRepository.profileWithoutRest?.address

    /**
     * Nothing happens when there is no work or the work has no share info.
     */
    fun onShare(isFromOnboarding: Boolean = false) {
        val shareType = when (isFromOnboarding) {
            true -> "SHARE_TYPE_WORK_ONBOARDING"
            false -> "SHARE_TYPE_WORK"
        }
        this.work?.let { work ->
            work.shared?.let {
                val chooserTitle = when (isFromOnboarding) {
                    true -> it.onboardingTitle
                    false -> "Информация о работах"
                }
                StatHelper.logStat(
                    "Начало шаринга рем. работы (М)",
                    StatAttr().put("ID рем. работы", work.id)
                )
                prepareImage(
                    it,
                    chooserTitle,
                    shareType,
                    work.id,
                    shareObject = work,
                    isFromOnboarding = isFromOnboarding,
                )
            }
        }
    }

    fun prepareImage(
        shareInfo: ShareInfo,
        title: String,
        typeShare: String,
        id: Int,
        shareObject: Work,
        isFromOnboarding: Boolean = false,
    ) {
        val image = when {
            // Onboarding uses its own image. Otherwise `getImageLink()` is used, falling back to
            // `image` when it returns null.
            isFromOnboarding -> shareInfo.onboardingImageLink
            else -> shareInfo.getImageLink() ?: shareInfo.image
        }
        // Delegates to the other `prepareImage` overload. A failed image load only hides progress
        // and shows no chooser.
        prepareImage(
            image,
            title,
            typeShare,
            id,
            onLoadFailed = {
                viewState.showLoadingProgress(false)
            },
            onResourceReady = { imagePath ->
                val shareLink = if (isFromOnboarding) shareInfo.onboardingLink else shareInfo.link
                val rawTitle = if (isFromOnboarding) shareInfo.onboardingText else shareInfo.text
                val text = rawTitle
                    ?.replace("\\n", "<br>")
                    ?.let { "$title \n${Tools.htmlToSpanned(it)}" }
                    ?: title
                viewState.showLoadingProgress(false)
                viewState.showShareAppChooser(imagePath, text, shareLink ?: "", shareObject, typeShare, null)
            }
        )
    }

    fun onSenCommentClick(commentText: String) {
        // Comments are sent only once a work is set, with the Workmap commentable type.
        if (work != null) onSendCommentClicked(work?.id!!, CommentableType.Workmap, commentText)
    }

    override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<Work> {
        // Built without a work, so only the comment fields are filled.
        return EntityDetailItem(typeItem, comment = comment)
    }

    override fun onCommentCreated() {
        // Increments the local comment count and redraws only the header item, without reloading
        // the detail.
        work?.id?.let {
            val logText = when (work?.isCompleted()) {
                true -> "Комментирование активной работы (М)"
                else -> "Комментирование архивной работы (М)"
            }
            StatHelper.logStat(
                logText,
                StatAttr().put("ID рем. работы", it)
            )
            work?.apply {
                commentsCount++
                viewState.updateItemView(EntityDetailItem(ITEM_WORK_MAP, this))
            }
        }
    }

    override fun onAnswerCreated(parentId: Int, createdComment: Comment) {
        StatHelper.logStat(
            "Состояние дома. Ответ на комментарий (М)",
            StatAttr().put("ID рем. работы", work?.id).put("ID комментария", parentId)
        )
        // The stat is logged before the base presenter handles the answer.
        super.onAnswerCreated(parentId, createdComment)
    }

    fun sendRatingForWork(evaluation: Int) {
        this.work?.let {
            StatHelper.logStat(
                "Оценка архивной работы (М)",
                StatAttr().put("ID рем. работы", it.id).put("Оценка", evaluation)
            )
            // A zero rating is still logged above, but it only shows a toast and is never sent.
            if (evaluation == 0) {
                viewState.showToast(App.context.getString(R.string.please_enter_rate))
                return
            }
            viewState.showLoadingProgress(true)
            repository.sendRatingForWork(SubRX { response, error ->
                viewState.showLoadingProgress(false)
                if (error != null) errorProcessing(error)
                else {
                    // The evaluation view is hidden only on success. Errors go to
                    // `errorProcessing` and leave it visible.
                    viewState.showEvaluationView(false)
                }
            }, it.id, evaluation)
        }
    }

    override fun onCommentLikeClicked(comment: Comment) {
        StatHelper.logStat(
            "Состояние дома. Лайк комментария (М)",
            StatAttr().put("ID рем. работы", work?.id).put("ID комментария", comment.id)
        )
        // Logs first, then lets the base presenter process the like.
        super.onCommentLikeClicked(comment)
    }

    override fun onCommentDislikeClicked(comment: Comment) {
        StatHelper.logStat(
            "Состояние дома. Дизлайк комментария (М)",
            StatAttr().put("ID рем. работы", work?.id).put("ID комментария", comment.id)
        )
        // Logs first, then lets the base presenter process the dislike.
        super.onCommentDislikeClicked(comment)
    }

    /**
     * Item types used in `listItems`: 1 is the work header, 2 a plain comment and 3 a comment by a
     * highlighted author.
     */
    companion object {
        const val ITEM_COMMENT = 2
        const val ITEM_COMMENT_HIGHLIGHTED = 3
        const val ITEM_WORK_MAP = 1
    }
}
