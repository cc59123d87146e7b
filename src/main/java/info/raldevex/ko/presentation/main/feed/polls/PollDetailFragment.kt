/*
 * Shows one poll with its comments, reading its launch options from the arguments that
 * createInstance packs and handing them to the presenter before asking it to load the poll. The
 * presenter field is filled by Dagger and handed to Moxy through provide(), so the presenter Moxy
 * uses is the injected one. Clicks from the adapter, the comment input and refresh all go straight
 * to the presenter, which calls back into view methods here for sharing, the rating dialog, image
 * viewing and popups. Several attachment and input hooks are empty, so presenter calls to them
 * change nothing on this screen.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EvaluationDialogFragment
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.IShowImageListener
import info.raldevex.ko.presentation.common.ImagePopup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.utils.Utils

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Фрагмент отображения данных опроса. Использует [PollDetailAdapter]
 */
class PollDetailFragment : EntityDetailFragment<Poll>(),
        IPollDetailView<Poll>, IShowImageListener {

    /**
     * Only the poll id uses a named constant; the other keys are string literals that
     * onViewCreated must spell exactly the same way, or the values are silently read as their
     * defaults.
     */
    companion object Factory {
        /**
         * Литерал с параметра для передаи в Bundle
         */
        private const val POLL_ID_KEY = "POLL_ID"

        /**
         * Методя для создания фрагмента с параметром
         *
         * @param pollId идентификатор (если надо)
         */
        fun createInstance(
                pollId: Int,
                comment: Comment? = null,
                activateAnswerInput: Boolean = false,
                showAnswersToComment: Boolean = false,
                fromSlider: Boolean = false,
                commentId: Long = 0,
                showComments: Boolean): PollDetailFragment {
            // commentId defaults to 0, and onViewCreated turns it into a focused comment whenever
            // no Comment object is passed and reply mode is off.
            val fragment = PollDetailFragment()
            val args = Bundle()
            args.putInt(POLL_ID_KEY, pollId)
            args.putParcelable("COMMENT", comment)
            args.putBoolean("ACTIVE_ANSWER", activateAnswerInput)
            args.putBoolean("SHOW_ANSWERS", showAnswersToComment)
            args.putBoolean("FROM_WIDGET", fromSlider)
            args.putLong("COMMENT_ID", commentId)
            args.putBoolean("SHOW_COMMENTS", showComments)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onViewCreated finds the view; setSupportActionBar receives whatever was
     * found.
     */
    private var toolbar: Toolbar? = null

    /**
     * Marked for both Dagger and Moxy; provide() returns this field, so Moxy only gets a presenter
     * after inject() has filled it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PollDetailFragmentPresenter

    @ProvidePresenter
    fun provide(): PollDetailFragmentPresenter = presenter


    override fun inject() = App.components.feedComponent.inject(this)

    /**
     * The attachment, scroll-up and comment-input hooks are empty bodies, so nothing in this
     * screen reacts to them.
     */
    override fun hideAttachmentsInput() {}

    override val emptyViewText: Int get() = 0

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {}

    override fun onAddAttachmentsClicked() {}

    override fun addImages(attachments: List<Attachment>) {}

    override fun showBtnUp(show: Boolean) {}

    override fun showCommentInput(show: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        // If the fragment has no arguments the presenter is left unconfigured and loadPollDetail
        // is never called.
        arguments?.apply {
            val activeAnswer = getBoolean("ACTIVE_ANSWER", false)
            val showAnswers = getBoolean("SHOW_ANSWERS", false)
            val showComments = getBoolean("SHOW_COMMENTS", false)
            val fromDeepLink = getLong("COMMENT_ID")
            val comment = getParcelable<Comment?>("COMMENT")
            // In reply mode the passed comment becomes the reply target and focusedComment is not
            // set; otherwise focusedComment is the passed comment or, if that is null, one built
            // from COMMENT_ID, e.g. createInstance(5, commentId = 42, showComments = false) gives
            // Comment(42).
            if (activeAnswer) {
                presenter.replyComment = comment
            } else {
                presenter.focusedComment = comment ?: Comment(fromDeepLink)
            }
            presenter.fromWidget = getBoolean("FROM_WIDGET", false)
            presenter.showAnswersToComment = showAnswers
            presenter.activateAnswerInput = activeAnswer
            presenter.showComments = showComments
            // Called last, so every flag above is already set on the presenter when loading
            // starts.
            presenter.loadPollDetail(getInt(POLL_ID_KEY))
        }
        (activity as? ABaseActivity<*>)?.apply {
            setSupportActionBar(toolbar)
            showBackArrowAtToolbar(true)
            title = getString(R.string.poll_tool_bar)
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun initAdapter(): PollDetailAdapter = PollDetailAdapter(this).apply {
        onDataClickListener = { presenter.vote(it) }
        onShareClickListener = object : PollsAdapter.OnShareClickListener {
            override fun onShareClicked(item: Poll) {
                presenter.onShareClicked(item)
            }
        }
        onReply = { presenter.onCommentReplyClicked(it) }
        // The old text is copied into the input before the presenter switches to edit mode, so the
        // user edits the existing message.
        onEdit = {
            commentView.message = it.message
            presenter.onCommentEditClicked(it)
        }
        onLike = { presenter.onCommentLikeClicked(it) }
        onDisLike = { presenter.onCommentDislikeClicked(it) }
        onShowAnswers = { presenter.onShowAnswersComment(it) }
        onPollLikeClicked = { presenter.onPollLikeClicked() }
        // Hiding answers scrolls the list back to the first position.
        onAnswersHide = { smoothScrollToPosition(0) }
        // The boolean from the adapter is ignored; the presenter gets only the comment.
        onBanStatus = { comment: Comment, _: Boolean -> presenter.onChangeBannedStatus(comment) }
    }

    override fun onSenCommentClick(commentText: String) {
        presenter.sendComment(commentText)
    }

    override fun closeReplyClicked() {
        presenter.closeReplyClicked()
    }

    override fun closeEditClicked() {
        presenter.closeEditClicked(true)
    }

    /**
     * The given shareTypeEntity and shareFrom are ignored; the fixed poll-detail values are passed
     * instead, with the host activity as the context.
     */
    override fun showShareAppChooser(uri: Uri, text: String, link: String,
                                     shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        (activity as PollDetailActivity?)?.let {
            showShareAppChooser(it, uri, text, link, "SHARE_TYPE_POLL", "SHARE_FROM_POLL_DETAIL", shareObject)
        }
    }

    override fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit) {
        // Without an attached activity the dialog is skipped and neither callback ever runs.
        val ac = activity ?: return
        val context: Context = ac
        val view = EvaluationStartView(context)
        // The rating view takes full width, 35 dp tall with a 12 dp top margin, both converted to
        // pixels for this context.
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                Utils.dp2px(35f, context).toInt())
        params.topMargin = Utils.dp2px(12f, context).toInt()
        val dialog = EvaluationDialogFragment()
                .setTitle(R.string.title_poll_accepted)
                .setMessage(R.string.message_poll_accepted)
                .cancelable(false)
                .addGrayButton("ПОЗЖЕ", { d, _ ->
                    d.dismiss()
                    onDismiss()
                    // Any saved feedback is discarded when the user postpones rating.
                    if (FeedbackActivity.hasSavedFeedback()) {
                        FeedbackActivity.clearFeedback()
                    }
                })
        dialog
                .addGreenButton("ОЦЕНИТЬ", { d, _ ->
                    val evaluation = view.evaluation
                    d.dismiss()
                    onVoteClicked(evaluation)
                    // openPlayMarket runs only for ratings of 4 or more; if it opens, saved
                    // feedback is cleared, otherwise the rating goes to sendFeedback, e.g. 5 with
                    // the store failing to open still sends feedback, and 2 always does.
                    if (evaluation >= 4 && Utils.openPlayMarket(ac, "info.raldevex.ko")) {
                        FeedbackActivity.clearFeedback()
                    } else {
                        FeedbackActivity.sendFeedback(ac, evaluation)
                    }
                })
                .addViewToList(view, params)
                .show(ac.supportFragmentManager, "PROPOSAL_REGISTERED_SUCCESS")
    }

    /**
     * Image links reach the viewer only when the host is PollDetailActivity; otherwise the call
     * does nothing.
     */
    override fun show(links: List<String>) {
        (activity as? PollDetailActivity)?.showImages(links)
    }

    /**
     * Without an "image_link" meta value no popup is shown; tapping the popup opens the contest
     * profile screen and then dismisses it.
     */
    override fun showReferralPopUp(onboardModel: OnboardModel) {
        onboardModel.getMetaValue("image_link")?.let {
            ImagePopup(it, EntityType.Poll).also { popup ->
                popup.isLikeContentPopUp = true
                popup.onRootClicked = {
                    ContestProfileActivity.showAndGetWebViewInfo(popup.context)
                    popup.dismiss()
                }
            }.show(childFragmentManager, "refPopUpPoll")
        }
    }

    /**
     * Edit mode and contest onboarding are both handled by the base fragment.
     */
    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        showOnboarding(onboardModel)
    }
}
