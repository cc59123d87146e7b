/*
 * Shows one proposal in detail with its comment thread. Loading and all user actions are handed to
 * ProposalDetailPresenter, and the fragment renders whatever the presenter pushes back through the
 * view interface. Arguments packed by create are read once in onViewCreated, which starts the load
 * and seeds the presenter's comment-focus flags. Once setProposal has stored the proposal, the
 * menu and most click handlers can act on it; before that they return early or show an error
 * toast. The adapter's visibility callback marks unread responses as read as they scroll into
 * view, and the rating, feedback and referral pop-up flows either go back to the presenter or
 * reload through onRefresh.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount
import info.raldevex.ko.data.model.rest.proposals.FilledProposal
import info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity
import info.raldevex.ko.data.model.rest.proposals.ProposalAddress
import info.raldevex.ko.data.model.rest.proposals.ProposalAttachments
import info.raldevex.ko.databinding.FragmentProposalItemDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.ImagePopup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.presentation.images.IProcessWaiting
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.presentation.main.proposals.favorite.FirstFavoriteDialog
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

class ProposalDetailFragment :
    EntityDetailFragment<Proposal>(FragmentProposalItemDetailBinding::class.java),
    IProposalDetailView<Proposal>,
    PictureClickListener,
    IProcessWaiting {
    companion object {

        /**
         * Bundle keys shared by create and onViewCreated. The other keys are repeated there as
         * string literals, so a key renamed in one place must be changed in both.
         */
        private const val PROPOSAL_ID = "PROPOSAL_ID"
        private const val PROPOSAL_PRIVATE = "PROPOSAL_PRIVATE"

        /**
         * With the defaults, every flag is off and commentId is 0. onViewCreated still wraps that
         * id in a Comment whenever no reply is requested and no comment object is passed.
         */
        @JvmStatic
        fun create(
            proposalId: Long, isPrivate: Boolean = false, comment: Comment? = null,
            activateAnswerInput: Boolean = false, showAnswersToComment: Boolean = false,
            fromSlider: Boolean = false,
            commentId: Long = 0L,
            showComments: Boolean = false
        ): ProposalDetailFragment {
            val fragment = ProposalDetailFragment()
            val bundle = Bundle()
            bundle.putLong(PROPOSAL_ID, proposalId)
            bundle.putBoolean(PROPOSAL_PRIVATE, isPrivate)
            bundle.putParcelable("COMMENT", comment)
            bundle.putBoolean("ACTIVE_ANSWER", activateAnswerInput)
            bundle.putBoolean("SHOW_ANSWERS", showAnswersToComment)
            bundle.putBoolean("FROM_WIDGET", fromSlider)
            bundle.putLong("COMMENT_ID", commentId)
            bundle.putBoolean("SHOW_COMMENTS", showComments)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the proposal once the adapter callback has counted as many unread-response views as
     * the proposal reports. onReadRequestCounter holds that count for the fragment's lifetime and
     * is never reset in this class.
     */
    @Inject
    @Named("NAMED_SUBJECT_READ_PROPOSAL_ID")
    lateinit var onReadProposalSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Proposal>
    private var onReadRequestCounter = 0

    @Inject
    lateinit var subjectUnwatchedProposalsCount: BehaviorSubject<UnwatchedProposalsCount>

    /**
     * Dagger fills this in inject, and providePresenter hands the same instance to Moxy, so inject
     * must have run before Moxy asks for the presenter.
     */
    @Suppress("DEPRECATION")
    @Inject
    @InjectPresenter
    lateinit var presenter: ProposalDetailPresenter
    /**
     * Null until setProposal runs; the menu, refresh and click handlers all check it first.
     */
    private var proposal: Proposal? = null

    @ProvidePresenter
    fun providePresenter(): ProposalDetailPresenter {
        return presenter
    }

    override fun inject() {
        App.components.proposalDetailComponent.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar setup runs before super.onViewCreated, and only hosts extending ABaseActivity
        // get the title and back arrow.
        setHasOptionsMenu(true)
        val activity = this.activity
        if (activity is ABaseActivity<*>) {
            activity.setToolbarTitle(R.string.toolbar_proposal)
            activity.showBackArrowAtToolbar(true)
        }

        super.onViewCreated(view, savedInstanceState)

        // Stays false when there are no arguments, which leaves the comment input visible.
        var isPrivate = false
        arguments?.let {
            isPrivate = it.getBoolean(PROPOSAL_PRIVATE, false)
            presenter.loadProposalDetail(it.getLong(PROPOSAL_ID), isPrivate)

            val activateAnswerInput = it.getBoolean("ACTIVE_ANSWER", false)
            val showAnswers = it.getBoolean("SHOW_ANSWERS", false)
            val showComments = it.getBoolean("SHOW_COMMENTS", false)
            val comment = it.getParcelable<Comment>("COMMENT")
            val commentId = it.getLong("COMMENT_ID")
            presenter.fromWidget = it.getBoolean("FROM_WIDGET", false)
            // A reply request stores the passed comment as the reply target. Otherwise the passed
            // comment, or one built from commentId, becomes the focused comment; for example,
            // create(5, commentId = 12) focuses Comment(12).
            if (activateAnswerInput) {
                presenter.replyComment = comment
            } else {
                presenter.focusedComment = comment ?: Comment(commentId)
            }
            // Restores edit mode if the presenter still holds a comment that is being edited.
            if (presenter.editComment != null) {
                showEditMode(true)
            }
            presenter.showAnswersToComment = showAnswers
            presenter.activateAnswerInput = activateAnswerInput
            presenter.showComments = showComments
        }
        // Unlike the toolbar block, this cast is unconditional, so the host must be an
        // ABaseActivity or a ClassCastException is thrown.
        commentView.attachImagesProvider(activity as ABaseActivity<*>)
        commentView.setInvisibleTemplates(true)
        commentView.isShownAttachmentsButton = true

        // Private proposals get no comment input.
        commentView.visible(!isPrivate)
    }

    override fun onDestroy() {
        presenter.clearFiles()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only this menu's items.
        menu.clear()
        inflater.inflate(R.menu.proposal_detail_menu, menu)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Returns early until setProposal has run; invalidateMenu makes the system call this
        // method again once the data is present.
        val actionView =
            menu.findItem(R.id.miProposal).actionView ?: return

        val proposal = proposal ?: return
        val editable = proposal.editable

        actionView.findViewById<View>(R.id.ivEditProposal).visible(editable)

        // The editable value is captured when the menu is prepared, so the click opens the draft
        // editor only if the proposal was editable at that moment.
        actionView.setOnClickListener {
            if (editable) {
                DraftActivity.show(context, proposal2FilledProposal(proposal))
                StatHelper.logStat(
                    "Начало редактирования сообщения (М)",
                    StatAttr().put("ID сообщения", proposal.id)
                        .put("вид сообщения", proposal.type?.name)
                        .put("категория сообщения", proposal.category?.name)
                )
            }
        }

    }

    override fun onRefresh() {
        // Refreshing needs the cached proposal; before it arrives, only an error toast is shown.
        proposal?.let { presenter.refresh(it) } ?: showToast("ОШИБКА: Нет данных для обновления")
    }

    override fun initAdapter(): ProposalDetailAdapter {
        return ProposalDetailAdapter(
            binding.rvList,
            { itemView, shown ->

                run {
                    // Only the user's own proposals with unread responses are marked, and only for
                    // answer items whose response is not yet viewed. Each such callback increments
                    // the counter, and when the counter equals the current unread count the
                    // proposal is published as read. For example, with 2 unread responses, the
                    // second item shown brings the counter to 2 and emits.
                    proposal?.let { proposal ->
                        var countNotViewedResponses = proposal.countNotViewedResponses()
//                        показываем только свои предложения
                        if (shown) {
                            if (proposal.isMy) {
                                if (proposal.haveUnreadResponses()) {
//                                        показываем только не просмотренные
                                    (itemView as? ProposalAnswerItemView)?.proposalResponse?.let { response ->
                                        if (!response.isViewed) {
                                            presenter.onReadingResponses(response)
                                            onReadRequestCounter += 1
                                            if (onReadRequestCounter == countNotViewedResponses)
                                                onReadProposalSubject.onNext(proposal)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        ).apply {
            // Each adapter action is forwarded to the presenter; the proposal-level actions also
            // need the cached proposal.
            pictureClickListener = this@ProposalDetailFragment
            setOnReply { presenter.onCommentReplyClicked(it) }
            // Copies the comment text into the input before the presenter switches to editing that
            // comment.
            setOnEdit {
                commentView.setMessage(it.message)
                presenter.onCommentEditClicked(it)
            }
            setOnLike { presenter.onCommentLikeClicked(it) }
            setOnDisLike { presenter.onCommentDislikeClicked(it) }
            setOnShowAnswers { presenter.onShowAnswersComment(it) }
            onShareClicked = {
                this@ProposalDetailFragment.proposal?.let { proposal ->
                    presenter.onShareClicked(it, proposal)
                } ?: showToast("ОШИБКА: Нет данных 1")
            }
            onProposalLikeClicked = {
                this@ProposalDetailFragment.proposal?.let { proposal ->
                    presenter.onProposalLikeClicked(proposal)
                } ?: showToast("ОШИБКА: Нет данных 2")
            }
            // A value of 0 asks the user to pick a rating, 1 to 3 takes the poor-rating path, and
            // any other value, such as 4 or 5, sends the rating directly.
            onEvaluated = { evaluation ->
                proposal?.let { proposal ->
                    if (evaluation == 0) {
                        showToast(getString(R.string.please_enter_rate))
                    } else if (evaluation in 1..3) {
                        presenter.onProposalPoorlyRated(proposal, evaluation)
                    } else {
                        presenter.sendRatingForResponseOfAdministration(proposal, evaluation)
                    }
                } ?: showToast("ОШИБКА: Нет данных 3")
            }

            // A null proposal id throws IllegalArgumentException instead of being ignored.
            onChangeFavoriteStatus = {
                it?.let {
                    presenter.onChangeFavoriteStatus(it)
                } ?: throw IllegalArgumentException("Empty proposal id")
            }

            setOnBanStatus { comment, _ ->
                presenter.onChangeBannedStatus(comment)
            }
        }
    }

    override fun showCommentInput(show: Boolean) {
    }

    override fun onSenCommentClick(commentText: String) {
        proposal?.let { presenter.sendComment(it, commentText) }
            ?: showToast("ОШИБКА: Нет данных 4")
    }

    override fun closeReplyClicked() {
        presenter.closeReplyClicked()
    }

    override fun closeEditClicked() {
        presenter.closeEditClicked(true)
        commentView.closeAllImages()
    }

    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        // Does nothing unless the host is ProposalDetailActivity. The share type is always the
        // proposal constant, and shareFrom falls back to the detail-screen constant when it is
        // null.
        val activity = this.activity as? ProposalDetailActivity ?: return

        showShareAppChooser(
            activity,
            uri, text, link,
            "SHARE_TYPE_PROPOSAL",
            shareFrom ?: "SHARE_FROM_PROPOSAL_DETAIL",
            shareObject
        )
    }

    override fun showProcessWaiting() {
    }

    override fun hideProcessWaiting() {
    }

    override val emptyViewText: Int
        get() = 0

    override fun showBtnUp(show: Boolean) {
    }

    /**
     * Opens the image viewer at index, but only when the host is ProposalDetailActivity.
     */
    override fun onClickShowPicture(attachments: List<Attachment>, index: Int) {
        (activity as? ProposalDetailActivity)?.showImages(ShowImagesSelector(attachments, index))
    }

    /**
     * Stores the proposal that the menu, refresh and click handlers read.
     */
    override fun setProposal(proposal: Proposal) {
        this.proposal = proposal
    }

    /**
     * Registered as a property initializer so that it exists before the fragment is created, as
     * the Activity Result API requires. A RESULT_OK from the feedback screen reloads the proposal
     * through onRefresh.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    /**
     * Opens FeedbackActivity with the rating, the target and the proposal id as extras; nothing
     * happens while the fragment is detached.
     */
    override fun sendFeedback(evaluation: Int, proposalId: Long) {
        activity?.let {
            val intent = Intent(it, FeedbackActivity::class.java)
            intent.putExtra("rating", evaluation)
            intent.putExtra("target", "TARGET_RATE_ANSWER_OF_ADMIN")
            intent.putExtra("proposal_id", proposalId)
            startForResult.launch(intent)
        }
    }

    /**
     * Maps the proposal into the draft editor's model. Missing images or geoposition stay null,
     * and the images become a mutable list of original and preview pairs.
     */
    private fun proposal2FilledProposal(proposal: Proposal): FilledProposal {
        return FilledProposal(
            id = proposal.id,
            entity = FilledProposalEntity.PROPOSAL,
            categoryId = proposal.category?.id,
            typeId = proposal.type?.id,
            typeTitle = proposal.type?.name,
            categoryTitle = proposal.category?.name,
            message = proposal.message,
            images = proposal.images?.map {
                ProposalAttachments(
                    it.original, it.preview
                )
            }?.toMutableList(),
            geoposition = proposal.geoPosition?.let {
                ProposalAddress(
                    it.lat, it.lng,
                    it.geo
                )
            }
        )
    }

    override fun onAddAttachmentsClicked() {
        // With 3 attachments already present the error is shown; with 2, one more image can be
        // picked. A null uri from the picker adds nothing.
        if (presenter.attachments.size >= 3) {
            showError(
                "Не более трех изображений"
            )
        } else {
            commentView.startImageAttaching { uri -> uri?.let { presenter.cropFinish(it) } }
        }
    }

    fun deleteImage(uri: Uri) {
        presenter.deleteImage(uri)
    }

    override fun addImages(attachments: List<Attachment>) {
        commentView.addImages(attachments)
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
        super.showAttachmentsLoading(show, index)
    }

    override fun hideAttachmentsInput() {
        commentView.isShownAttachments = false
    }

    /**
     * Casts the base viewBinding to the binding class passed to the superclass constructor.
     */
    private val binding
        get() = viewBinding as FragmentProposalItemDetailBinding

    override fun invalidateMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun showPopUp(onboardModel: OnboardModel) {
        // Shows nothing unless the model has both an image_link meta entry and a share link.
        val key = onboardModel.meta?.find { it.key == "image_link" }?.value ?: return
        val link = onboardModel.shareInfo?.link ?: return
        val popUp = ImagePopup(key)
        StatHelper.logStat("Реф. система: Отображение поп-апа после оценки сообщения (М)")
        // Tapping the image copies the link and shows a confirmation dialog, then dismisses the
        // pop-up. If the pop-up has no context, the dialog is skipped but the pop-up is still
        // dismissed.
        popUp.onRootClicked = {
            popUp.context?.let { context ->
                Tools.clipText(context, link, "реферальная ссылка")
                MaterialAlertDialogBuilder(
                    context,
                    R.style.MyThemeOverlayAlertDialog
                ).apply {
                    setTitle("")
                    setMessage(popUp.resources.getString(R.string.contest_link_copyed))
                    // The OK button cancels the dialog, so the button and a back press both reach
                    // the cancel listener, which reports the shared link to the presenter.
                    setPositiveButton("ОК") { dialog, _ -> dialog.cancel() }
                    setOnCancelListener {
                        presenter.onRefferalLinkShareClicked(link)
                    }
                    show()
                }
            }
            popUp.dismiss()
        }
        popUp.onCloseClicked = {
            StatHelper.logStat("Реф. система:Скрыл поп-ап оценки сообщения (М)")
        }
        popUp.show(childFragmentManager, "refPopUpProposal")
    }

    override fun showFirstFavoriteDialog() {
        // Skipped when the fragment has no context.
        context?.let {
            FirstFavoriteDialog.show(it)
        }
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        showOnboarding(onboardModel)
    }
}
