/*
 * Shows one work's details as a swipe-to-refresh list with a comment input and a rating panel,
 * passing user actions to WorkDetailPresenter and drawing whatever the presenter asks for through
 * the IWorkDetailView and IWorkDetailRouter callbacks. Callers start it through the companion
 * show, which packs the work and launch flags into the Intent, and onCreate reads them back into
 * the presenter before any user input. The adapter built in initAdapter routes row callbacks such
 * as reply, edit, like and share to the same presenter, and onRefresh asks it to reload.
 */
package info.raldevex.ko.presentation.works.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.ActivityWorksDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.Layout
import info.raldevex.ko.presentation.common.SendCommentView
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseSwipeListActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingPopUpWorkShare
import info.raldevex.ko.presentation.works.archive.WorkArchiveListActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@Layout(R.layout.activity_works_detail, fragmentContainerId = R.id.container)
class WorkDetailActivity : ABaseSwipeListActivity<EntityDetailItem<Work>, RecyclerView.ViewHolder>(), IWorkDetailView<Work>, IWorkDetailRouter {

    /**
     * Dagger fills this in inject(), and providePresenter hands the same object to Moxy, so both
     * work with one instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WorkDetailPresenter

    /**
     * These views are looked up in onCreate and stay nullable, so each later use goes through ?.
     * and does nothing if the layout lacks the id.
     */
    private var toolbar: Toolbar? = null
    private var commentView: SendCommentView? = null
    private var llEvaluation: LinearLayout? = null
    private var evaluationView: EvaluationStartView? = null
    private var flEvaluate: FrameLayout? = null

    companion object {

        private const val WORK_KEY = "WORK_KEY"
        private const val IS_FROM_PUSH = "IS_FROM_PUSH"
        private const val IS_FROM_WIDGET = "IS_FROM_WIDGET"
        private const val POSITION_SERVICE = "POSITION_SERVICE"

        /**
         * Every instance shares this flag; onCreate sets it to true and nothing in this class sets
         * it back.
         */
        var onWorkDetail: Boolean = false

        /**
         * The work travels as a Parcelable extra, so the cast throws ClassCastException if Work is
         * not Parcelable; omitted flags default to false and positionService to 0.
         */
        @JvmStatic
        fun show(context: Context, work: Work, isFromPush: Boolean = false, isFromWidget: Boolean = false, positionService: Int = 0) {
            val intent = Intent(context, WorkDetailActivity::class.java)
            intent.putExtra(IS_FROM_PUSH, isFromPush)
            intent.putExtra(IS_FROM_WIDGET, isFromWidget)
            intent.putExtra(WORK_KEY, work as Parcelable)
            intent.putExtra(POSITION_SERVICE, positionService)
            context.startActivity(intent)
        }

        /**
         * Starts EventsActivity rather than this screen, passing the work along with COMMENT_ID
         * and SHOW_ANSWERS set to true, the same extras onCreate here checks.
         */
        @JvmStatic
        fun openAndScrollToAnswer(context: Context, work: Work, commentId: Long) {
            val intent = Intent(context, EventsActivity::class.java)
            intent.putExtra(WORK_KEY, work as Parcelable)
            intent.putExtra("COMMENT_ID", commentId)
            intent.putExtra("SHOW_ANSWERS", true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        commentView = findViewById(R.id.commentView)
        llEvaluation = findViewById(R.id.llEvaluation)
        evaluationView = findViewById(R.id.evaluationView)
        flEvaluate = findViewById(R.id.flEvaluate)

        val intent = intent
        if (intent != null) {
            // With SHOW_ANSWERS the presenter gets a Comment that holds only the id (0 if
            // COMMENT_ID is absent), shows that comment's answers and keeps the answer input
            // inactive.
            if (intent.getBooleanExtra("SHOW_ANSWERS", false)) {
                presenter.focusedComment = Comment(intent.getLongExtra("COMMENT_ID", 0))
                presenter.showAnswersToComment = true
                presenter.activateAnswerInput = false
            }
        }
        // A missing extra leaves presenter.work as it was instead of overwriting it with null.
        getWork()?.let { presenter.work = it }
        val positionService: Int = getPositionService()
        presenter.positionService = positionService
        setSupportActionBar(toolbar)
        showBackArrowAtToolbar(true)
        setToolbarTitle("Информация о работах")

        commentView?.onSendMessage = {
            presenter.onSenCommentClick(it)
        }
        commentView?.onCancelReply = {
            presenter.closeReplyClicked()
        }
        onWorkDetail = true
        flEvaluate?.setOnClickListener {
            // The rating falls back to 1 when the rating view is null.
            val evaluation = evaluationView?.evaluation ?: 1
            presenter.sendRatingForWork(evaluation)
        }

        // The widget check runs before the push check, so with both flags set and the popup not
        // yet shown the later call wins and the presenter ends up with true.
        if (isFromWidget()) {
            presenter.setFromPush(false)
        }
        if (isFromPush() && !presenter.popUpShowed) {
            presenter.setFromPush(true)
        }
    }

    override fun inject() {
        App.components.worksComponent.inject(this)
    }

    override fun provideViewBinding(): ActivityWorksDetailBinding {
        return ActivityWorksDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returning the injected field makes Moxy bind that object instead of building a new
     * presenter, so inject() must already have run or the lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter(): WorkDetailPresenter {
        return presenter
    }

    override fun onRefresh() {
        presenter.loadWorkDetail()
    }

    override fun initAdapter(): AListAdapter<EntityDetailItem<Work>, RecyclerView.ViewHolder> {
        return WorkDetailAdapter(this, onShareClicked = {
            presenter.onShare()
        }).apply {
            // This value is read once, when the adapter is built, so the rows see a new
            // presenter.address only if adapter.address is set again.
            address = presenter.address
            onReply = {
                presenter.onCommentReplyClicked(it)
            }
            // The comment's text goes into the input first, and then the presenter is told which
            // comment is being edited.
            onEdit = {
                commentView?.message = it.message
                presenter.onCommentEditClicked(it)
            }
            onShowAnswers = {
                presenter.onShowAnswersComment(it)
            }
            onLike = {
                presenter.onCommentLikeClicked(it)
            }
            onDisLike = {
                presenter.onCommentDislikeClicked(it)
            }
            // The isAnswer flag is dropped, and the presenter receives only the comment.
            onBanStatus = { comment, isAnswer ->
                presenter.onChangeBannedStatus(comment)
            }
        }
    }

    /**
     * Only link and shareObject are passed on, while uri, text and shareFrom are dropped; the
     * source is always SHARE_FROM_WORK_DETAIL, and a null type becomes SHARE_TYPE_WORK.
     */
    override fun showShareAppChooser(uri: Uri, text: String, link: String, shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        showShareAppChooser(link, shareTypeEntity ?: "SHARE_TYPE_WORK", "SHARE_FROM_WORK_DETAIL", shareObject)
    }

    override fun showError(@StringRes message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun goToWorkArchiveList() {
        WorkArchiveListActivity.show(this)
    }

    override fun enableSendCommentButton(enable: Boolean) {
        commentView?.enable(enable)
    }

    /**
     * Fills the reply preview with the author's name and text, both null when comment is null, and
     * then switches the input's edit mode by show.
     */
    override fun showReply(show: Boolean, comment: Comment?) {
        commentView?.onReplyMessage(comment?.author?.fullName(), comment?.message)
        commentView?.setEditMode(show)
    }

    override fun showEditMode(show: Boolean) {
        commentView?.showEditMode(show)
    }

    override fun setCommentText(text: String) {
        commentView?.message = text
    }

    override fun showEvaluationView(show: Boolean) {
        llEvaluation.setVisibility(show)
    }

    /**
     * This screen does nothing for these view callbacks.
     */
    override fun showCommentInput(show: Boolean) {
    }

    override fun addImages(attachments: List<Attachment>) {
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
    }

    override fun hideAttachmentsInput() {
    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {
    }

    override fun getEmptyViewText(): Int {
        return R.string.empty_work_list
    }

    /**
     * Returns null when the activity was started without WORK_KEY.
     */
    private fun getWork(): Work? {
        return intent?.getParcelableExtra(WORK_KEY)
    }

    /**
     * When an extra is absent, each launch flag reads false and the position reads 0.
     */
    private fun isFromPush(): Boolean {
        return intent.getBooleanExtra(IS_FROM_PUSH, false)
    }

    private fun isFromWidget(): Boolean {
        return intent.getBooleanExtra(IS_FROM_WIDGET, false)
    }
    private fun getPositionService(): Int{
        return intent.getIntExtra(POSITION_SERVICE, 0)
    }

    /**
     * With isCancelable false, back press and outside taps cannot close the popup; its action
     * button asks the presenter to share with true.
     */
    override fun showOnboardingPopup(work: Work, address: Address, positionService: Int) {
        val popUp = OnboardingPopUpWorkShare()
        popUp.isCancelable = false
        popUp.setOnBtnActionClicked {
            presenter.onShare(true)
        }
        popUp.setWorkServiceItem(work, positionService)
        popUp.setAddress(address)
        popUp.show(supportFragmentManager, "WORK_POPUP_SHOWED")
    }

    override fun removeItem(item: EntityDetailItem<Work>) {
        adapter.remove(item)
    }
}
