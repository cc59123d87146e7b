/*
 * Shows the detail of one question inside QuestionDetailActivity and forwards user actions to
 * QuestionDetailPresenter. create() puts the question id and the itsMe flag into the arguments.
 * onViewCreated() finds the toolbar and evaluation views, asks the presenter to load the question,
 * and sets up the host's toolbar. The adapter's reply, edit, like, dislike and show-answers
 * callbacks, the comment input actions and the rating button all delegate to the presenter, and
 * the view methods below toggle the evaluation block, the comment input and edit mode. Picture
 * taps and sharing go through the host activity and do nothing under any other host.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.rest.proposals.QuestionAttachment
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.data.model.rest.proposals.getUrls
import info.raldevex.ko.databinding.FragmentQuestionItemDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

class QuestionDetailFragment :
    EntityDetailFragment<QuestionOrganization>(FragmentQuestionItemDetailBinding::class.java),
    IQuestionDetailView<QuestionOrganization>, QuestionPictureClickListener {

    companion object Factory {
        private const val ITS_ME = "ITS_ME"
        private const val QUESTION_ID = "PROPOSAL_ID"

        /**
         * The key strings match those of QuestionDetailActivity, but these are fragment arguments,
         * read back in onViewCreated().
         */
        fun create(proposalId: Int, itsMe: Boolean): QuestionDetailFragment {
            val args = Bundle()
            val fragment = QuestionDetailFragment()
            args.putInt(QUESTION_ID, proposalId)
            args.putBoolean(ITS_ME, itsMe)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Dagger fills this in inject(), and providePresenter() hands the same instance to Moxy.
     * inject() must therefore run before Moxy asks for it, or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionDetailPresenter
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * These stay null until onViewCreated() looks them up, so view methods that touch them do
     * nothing before then.
     */
    private var llEvaluation: LinearLayout? = null
    private var evaluationView: EvaluationStartView? = null
    private var flEvaluate: FrameLayout? = null

    private var toolbar: Toolbar? = null

    override fun inject() {
        App.components.proposalDetailComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        llEvaluation = view.findViewById(R.id.llEvaluation)
        evaluationView = view.findViewById(R.id.evaluationView)
        flEvaluate = view.findViewById(R.id.flEvaluate)

        // A missing key reads as 0 for the id and false for the flag. With no arguments at all,
        // nothing is loaded.
        arguments?.let { arguments ->
            presenter.loadQuestionDetail(
                arguments.getInt(
                    QUESTION_ID
                ), arguments.getBoolean(ITS_ME)
            )
        }

        // Throws ClassCastException if the host is not an ABaseActivity.
        val activity = activity as ABaseActivity<*>

        activity.setSupportActionBar(toolbar)
        activity.showBackArrowAtToolbar(true)
        activity.setToolbarElevation(true)
        activity.title = "Вопрос"

        flEvaluate?.setOnClickListener {
            // Falls back to 1 when the evaluation view or its value is null.
            presenter.sendRatingForResponseOfAdministration(
                evaluationView?.evaluation ?: 1
            )
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun initAdapter(): AListAdapter<EntityDetailItem<QuestionOrganization>, RecyclerView.ViewHolder> {
        return QuestionDetailAdapter().apply {
            questionPictureClickListener = this@QuestionDetailFragment
            onReply = { presenter.onCommentReplyClicked(it) }
            // The comment box is pre-filled with the comment's text before the presenter switches
            // to editing it.
            onEdit = {
                commentView.setMessage(it.message)
                presenter.onCommentEditClicked(it)
            }
            onLike = { presenter.onCommentLikeClicked(it) }
            onDisLike = { presenter.onCommentDislikeClicked(it) }
            onShowAnswers = { presenter.onShowAnswersComment(it) }

        }
    }

    override fun onSenCommentClick(commentText: String) {
        presenter.sendComment(commentText)
    }

    override fun closeReplyClicked() {
        presenter.closeReplyClicked()
    }

    override fun closeEditClicked() {
        // Forwards with a fixed true argument.
        presenter.closeEditClicked(true)
    }

    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        // Returns silently under any other host. The chooser is shown with fixed question type and
        // source tags, and the incoming shareTypeEntity and shareFrom are not passed on.
        val mActivity = activity as? QuestionDetailActivity ?: return
        showShareAppChooser(
            mActivity, uri, text, link,
            "SHARE_TYPE_QUESTION", "SHARE_FROM_QUESTION_DETAIL", shareObject
        )
    }

    override val emptyViewText: Int
        get() = 0

    override fun onAddAttachmentsClicked() {}

    override fun addImages(attachments: List<Attachment>) {

    }

    protected override fun showBtnUp(show: Boolean) {}

    override fun hideAttachmentsInput() {

    }

    override fun onClickShowPicture(attachments: List<QuestionAttachment>, index: Int) {
        // The index is the tapped item's position in the answer row's attachment list, and it
        // picks the starting picture from the URL list that getUrls() builds.
        val images = attachments.getUrls()
        // Nothing opens under another host or when the URL list is empty.
        if (activity !is QuestionDetailActivity || images.isEmpty()) {
            return
        }
        (activity as QuestionDetailActivity).showImages(
            ShowImagesSelector(images[index], images)
        )
    }

    override fun showEvaluationView(show: Boolean) {
        // While llEvaluation is still null, before onViewCreated(), this does nothing.
        llEvaluation?.visible(show)
    }

    override fun showCommentInput(show: Boolean) {
        // Toggles the base class's comment input.
        commentView.visible(show)
    }

    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        showOnboarding(onboardModel)
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {

    }
}
