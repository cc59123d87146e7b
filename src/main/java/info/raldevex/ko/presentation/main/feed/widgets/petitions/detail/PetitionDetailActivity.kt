/*
 * Shows one petition together with its comments as a swipe-to-refresh list. It opens from an
 * Intent carrying a PetitionsWidgetModel parcelable. onCreate hands that model to the presenter
 * and sets the title. Adapter and comment-input callbacks are forwarded to the presenter, which
 * updates the screen through the view-interface methods. A scroll listener requests more pages,
 * and isLoading, which the presenter sets through setLoading, stops duplicate requests.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.button.MaterialButton

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.databinding.ActivityPetitionDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.Layout
import info.raldevex.ko.presentation.common.SendCommentView
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseSwipeListActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@Layout(value = R.layout.activity_petition_detail, fragmentContainerId = R.id.container)
class PetitionDetailActivity :
    ABaseSwipeListActivity<EntityDetailItem<PetitionsWidgetModel>, RecyclerView.ViewHolder>(),
    IEntityItemDetailView<PetitionsWidgetModel>, IPetitionDetailView<PetitionsWidgetModel> {
    companion object {
        /**
         * Both show overloads write under this key and getPetition reads under it, so all three
         * must use the same value.
         */
        private const val PETITION_KEY = "PETITION_KEY"

        @JvmStatic
        fun show(context: Context, item: PetitionsWidgetModel) {
            context.startActivity(Intent(context, PetitionDetailActivity::class.java).apply {
                putExtra(PETITION_KEY, item)
            })
        }

        /**
         * Only the id is passed to the model constructor, so the toolbar title depends on whatever
         * name that model carries.
         */
        @JvmStatic
        fun show(context: Context, petitionId: Int) {
            context.startActivity(Intent(context, PetitionDetailActivity::class.java).apply {
                putExtra(PETITION_KEY, PetitionsWidgetModel(petitionId))
            })
        }
    }

    private var toolbar: Toolbar? = null
    private var commentView: SendCommentView? = null
    private var isLoading = false

    @Inject
    @InjectPresenter
    lateinit var presenter: PetitionDetailPresenter

    /**
     * Assumes inject() has already run; an uninitialised lateinit field throws here.
     */
    @ProvidePresenter
    fun providePresenter(): PetitionDetailPresenter {
        return presenter
    }

    override fun provideViewBinding(): ActivityPetitionDetailBinding {
        return ActivityPetitionDetailBinding.inflate(layoutInflater)
    }

    override fun inject() {
        App.components.petitionComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        commentView = findViewById(R.id.commentView)
        commentView?.onSendMessage = {
            presenter.onSenCommentClick(it)
        }
        setSupportActionBar(toolbar)

        showBackArrowAtToolbar(true)
        // If the extra is missing, the presenter gets no model and the title is left unchanged.
        getPetition()?.let {
            presenter.petitionsWidgetModel = it
            setToolbarTitle(it.name ?: "")
        }
    }

    override fun onRefresh() {
        presenter.loadPetitionDetail()
    }

    override fun initAdapter(): AListAdapter<EntityDetailItem<PetitionsWidgetModel>, RecyclerView.ViewHolder> {
        // The first lambda opens the full user list. The second asks for confirmation first and
        // votes only when the user confirms.
        return PetitionDetailAdapter(
            { presenter.onShowAllUsersClicked() },
            { showConfirmDialog { presenter.vote() } }).apply {
            onReply = { presenter.onCommentReplyClicked(it) }
            onEdit = {
                commentView?.message = it.message
                presenter.onCommentEditClicked(it)
            }
            onLike = { presenter.onCommentLikeClicked(it) }
            onDisLike = { presenter.onCommentDislikeClicked(it) }
            // Taps are forwarded only while the comment's answers are in the Showing state; any
            // other status is ignored.
            onShowAnswers = {
                if (it.answerStatus == AnswerStatus.Showing) {
                    presenter.onShowAnswersComment(it)
                }
            }
        }
    }

    /**
     * This ignores uri, text, shareTypeEntity and shareFrom, and passes fixed petition share
     * strings to the base four-argument overload.
     */
    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
        showShareAppChooser(
            link,
            "SHARE_TYPE_PETITION",
            "SHARE_FROM_PETITION_DETAIL",
            shareObject
        )
    }

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun showCommentInput(show: Boolean) {
    }

    override fun enableSendCommentButton(enable: Boolean) {
        commentView?.enable(enable)
    }

    /**
     * The show flag is passed to setEditMode, so the input's reply state and edit state are
     * toggled together.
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

    /**
     * Returns null when the launching Intent has no petition extra.
     */
    private fun getPetition() = intent?.getParcelableExtra<PetitionsWidgetModel>(PETITION_KEY)

    /**
     * Yes runs the callback and then dismisses the dialog; No only dismisses it. The transparent
     * window background leaves only the custom layout's own background visible.
     */
    override fun showConfirmDialog(onConfirmed: () -> Unit) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_petition_confirm_vote)
        dialog.getCustomView().findViewById<MaterialButton>(R.id.btnYes)?.setOnClickListener {
            onConfirmed()
            dialog.dismiss()
        }
        dialog.getCustomView().findViewById<MaterialButton>(R.id.btnNo)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun isEnableRightMenu(): Boolean {
        return false
    }

    override fun initListeners() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked.
                if (dy > 0) {
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val visibleItemCount = layoutManager.childCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Paging triggers when the visible items reach within two of the end. For
                    // example, with childCount 5, first visible position 13 and itemCount 20, the
                    // check is 18 >= 18, so loadNextPage runs.
                    if (!isLoading && visibleItemCount + firstVisibleItem >= layoutManager.itemCount - 2) {
                        presenter.loadNextPage()
                    }
                }
            }
        })
    }

    /**
     * The presenter is expected to pass true before loading a page and false afterwards. While the
     * flag stays true, no further pages are requested.
     */
    override fun setLoading(loading: Boolean) {
        this.isLoading = loading

    }

    /**
     * These overrides have empty bodies, so the presenter's calls to them leave this screen
     * unchanged.
     */
    override fun showAttachmentItemLoading(show: Boolean, index: Int) {}

    override fun removeItem(item: EntityDetailItem<PetitionsWidgetModel>) {}

    override fun showTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun addImages(attachments: List<Attachment>) {}

    /**
     * The string resource shown when the list has no items.
     */
    override fun getEmptyViewText() = R.string.empty_petition_list

    override fun hideAttachmentsInput() {
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
    }
}
