/*
 * Serves as the base for a detail screen that lists EntityDetailItem rows above a SendCommentView.
 * It routes the comment box's send, attach, cancel-reply and cancel-edit events to abstract hooks
 * that subclasses implement. It also offers helpers to show errors as snackbars, switch reply and
 * edit modes, show attachment loading and enable the send button. showOnboarding picks an
 * onboarding dialog by OnboardModel type. commentView is resolved lazily from the fragment's view,
 * so it must only be used once that view exists.
 */
package info.raldevex.ko.presentation.main.feed

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.FragmentEntityItemDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.SendCommentView
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingContestFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGuaranteePrizesFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatHelper

abstract class EntityDetailFragment<D>(
    viewBinding: Class<*> = FragmentEntityItemDetailBinding::class.java
) : ABasePullListFragmentMvp<EntityDetailItem<D>, RecyclerView.ViewHolder>(viewBinding) {

    companion object {
        const val COMMENT_ID = "COMMENT_ID"
        const val ACTIVE_ANSWER = "ACTIVE_ANSWER"
        const val SHOW_COMMENTS = "SHOW_COMMENTS"
        const val SHOW_ANSWERS = "SHOW_ANSWERS"
        const val COMMENT = "COMMENT"
        const val FROM_WIDGET = "FROM_WIDGET"
    }

    /**
     * On first access this finds the box in the current view and caches it. Reading it before the
     * view exists, or with a layout lacking commentView, throws.
     */
    protected val commentView: SendCommentView by lazy {
        view?.findViewById<SendCommentView>(R.id.commentView)
            ?: throw IllegalArgumentException("view undefined")
    }

    /**
     * The cancel callbacks are wired here because this is the first point where the fragment's
     * view is available for commentView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentView.apply {
            onCancelReply = {
                closeReplyClicked()
            }
            onCancelEdit = {
                closeEditClicked()
            }
        }
    }

    abstract fun closeReplyClicked()
    abstract fun closeEditClicked()

    override fun initLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * Empty text is allowed through to onSendMessage so this handler can tell the cases apart.
     * Non-empty text is sent and the box cleared. Empty text with attachments shown raises an
     * error. Empty text without attachments does nothing.
     */
    override fun initListeners() {
        commentView.apply {
            isEmptyTextEnabled = true
            onSendMessage = {
                when {
                    it.isNotEmpty() -> {
                        onSenCommentClick(it)
                        message = ""
                    }
                    isShownAttachments -> {
                        showError("Пожалуйста, добавьте описание к изображению")
                    }
                }
            }
            // A stat event is logged before the subclass handles the attachment.
            setAttachListener {
                StatHelper.logStat("Начало прикрепления изображения к комментарию (М)")
                onAddAttachmentsClicked()
            }
        }
    }

    abstract fun onSenCommentClick(commentText: String)

    abstract fun onAddAttachmentsClicked()

    override fun addToData(otherData: List<EntityDetailItem<D>>) {
        adapter.add(otherData)
    }

    override fun showError(message: Int) {
        showError(getString(message))
    }

    override fun showError(message: String?) {
        // A null message is dropped silently. No snackbar appears when the view is already gone.
        if (message == null) return
        view?.let {
            Snackbar.make(
                it,
                message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    fun enableSendCommentButton(enable: Boolean) {
        commentView.enable(enable)
    }

    /**
     * Marking attachments as shown makes an empty send raise the description error. The send
     * button is the inverse of show: show=true disables it and show=false enables it again.
     */
    fun showAttachmentsLoading(show: Boolean, index: Int) {
        commentView.isShownAttachments = true
        commentView.showAttachmentsLoading(show, index)
        enableSendCommentButton(!show)
    }

    fun setCommentText(text: String) {
        commentView.message = text
    }

    /**
     * When comment is null, the reply header gets null for both name and text. The box mode is
     * then switched with setEditMode(show).
     */
    open fun showReply(show: Boolean, comment: Comment?) {
        commentView.onReplyMessage(comment?.author?.fullName(), comment?.message)
        commentView.setEditMode(show)
    }

    open fun showEdit(show: Boolean) {
        commentView.showEditMode(show)
    }

    override fun addItem(item: EntityDetailItem<D>) {
        adapter.addItem(item)
    }

    /**
     * Nothing is shown unless both view and share are present. close_delay must be an integer
     * string, since toInt throws otherwise; for example "3" gives a delay of 3, and a missing key
     * gives 0.
     */
    fun showOnboarding(onboardModel: OnboardModel) {
        val view = onboardModel.view ?: return
        val share = onboardModel.share ?: return
        val delay = (onboardModel.meta?.find {
            it.key == "close_delay"
        })?.value?.toInt() ?: 0
        when (onboardModel.type) {
            // The primary action opens the contest profile, and the second callback does nothing.
            OnboardType.CONTEST -> {
                OnboardingContestFragment.show(
                    childFragmentManager,
                    {
                        ContestProfileActivity.showAndGetWebViewInfo(context)
                    },
                    {},
                    share.buttonTitle,
                    view,
                    delay
                )
            }
            OnboardType.GUARANTEE_PRIZES -> {
                // This branch needs an attached activity to open the share chooser, otherwise it
                // shows nothing.
                val activity = activity ?: return
                OnboardingGuaranteePrizesFragment.show(
                    childFragmentManager,
                    {
                        showShareAppChooser(
                            activity,
                            null,
                            "Пригласите друзей",
                            onboardModel.shareInfo?.link,
                            "SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING",
                            "",
                            null
                        )
                    },
                    {},
                    onboardModel.meta?.find {
                        // The button_text meta entry, when present, overrides the share's button
                        // title.
                        it.key == "button_text"
                    }?.value ?: share.buttonTitle,
                    view,
                    delay
                )
            }
            else -> {}
        }
    }

}
