/*
 * Shows one announcement followed by its comments in a pull-to-refresh list, with a comment input
 * below the list. onViewCreated hands the announcement stored by create() to the presenter. The
 * presenter then loads the detail and sends back list items, refresh stops and comment-input state
 * through the view interface. Adapter callbacks and the send action go straight to the presenter.
 * The nested Adapter draws the header item itself and leaves comment rows to its base class.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.databinding.FragmentOrganizationAnnouncementDetailsBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AnnouncementDetailFragment :
    ABasePullListFragmentMvp<EntityDetailItem<Announcement>, RecyclerView.ViewHolder>(FragmentOrganizationAnnouncementDetailsBinding::class.java),
    IEntityItemDetailView<Announcement> {

    private val binding: FragmentOrganizationAnnouncementDetailsBinding
        get() = viewBinding as FragmentOrganizationAnnouncementDetailsBinding

    /**
     * Dagger fills the presenter field here. providePresenter only returns that field, so
     * injection has to happen before Moxy asks for the presenter.
     */
    override fun inject() {
        App.components.announcementComponent.inject(this)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: AnnouncementDetailPresenter

    /**
     * Returning the injected instance makes Moxy use the Dagger-built presenter instead of
     * creating its own.
     */
    @ProvidePresenter
    fun providePresenter(): AnnouncementDetailPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must hold the announcement before loading, because loadAnnouncementDetail
        // does nothing while it is null. The getter throws if create() did not set the arguments.
        presenter.announcement = this.announcement
        presenter.loadAnnouncement()
        binding.commentView.setOnSendMessage {
            presenter.sendComment(it)
        }
        (activity as? ABaseActivity<*>)?.let {
            it.showBackArrowAtToolbar(true)
            it.setToolbarElevation(true)
            it.title = getString(R.string.announcement_tool_bar)
        }
    }

    /**
     * A pull-to-refresh clears the presenter's item list and reloads the announcement. If no
     * announcement is set, it only stops the spinner.
     */
    override fun onRefresh() {
        presenter.refresh()
    }

    override fun initAdapter(): AListAdapter<EntityDetailItem<Announcement>, RecyclerView.ViewHolder> {
        return Adapter().apply {
            setOnReply {
                presenter.onCommentReplyClicked(it)
            }
            // The comment's current text goes into the input first, so the user edits from the
            // existing message.
            setOnEdit {
                binding.commentView.setMessage(it.message)
                presenter.onCommentEditClicked(it)
            }
            setOnLike {
                presenter.onCommentLikeClicked(it)
            }
            setOnDisLike {
                presenter.onCommentDislikeClicked(it)
            }
            setOnShowAnswers {
                presenter.onShowAnswersComment(it)
            }
        }
    }

    override fun enableSendCommentButton(enable: Boolean) {
        binding.commentView.enable(enable)
    }

    override fun showBtnUp(show: Boolean) {
    }

    override fun showCommentInput(show: Boolean) {
    }

    override fun setCommentText(text: String) {
        binding.commentView.setMessage(text)
    }

    override fun showReply(show: Boolean, comment: Comment?) {
        binding.commentView.onReplyMessage(comment?.author?.fullName(), comment?.message)
        binding.commentView.setEditMode(show)
    }

    override fun showEditMode(show: Boolean) {
        binding.commentView.showEditMode(show)
    }

    private val announcement: Announcement
        get() {
            // Reads the Parcelable stored by create(); a fragment built any other way has no such
            // entry, and this throws.
            val announcement: Announcement? = arguments?.getParcelable(ANNOUNCEMENT_DETAIL_KEY)
            return announcement ?: throw IllegalStateException("AnnouncementWithComments undefined")
        }

    private val entityId: Int
        get() {
            return arguments?.getInt(ENTITY_ID) ?: run {
                throw IllegalStateException("OrganizationId undefined")
            }
        }

    companion object {

        private const val ANNOUNCEMENT_DETAIL_KEY = "ANNOUNCEMENT_DETAIL_KEY"
        private const val ENTITY_ID = "ENTITY_ID"

        /**
         * Both values go into the fragment arguments, so they come back with the fragment when it
         * is recreated.
         */
        fun create(data: Announcement, entityId: Int): AnnouncementDetailFragment {
            return AnnouncementDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ANNOUNCEMENT_DETAIL_KEY, data)
                    putInt(ENTITY_ID, entityId)
                }
            }
        }
    }

    override fun hideAttachmentsInput() {

    }

    override fun addImages(attachments: List<Attachment>) {

    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {

    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {

    }

    override fun showShareAppChooser(
        uri: Uri,
        text: String,
        link: String,
        shareObject: Any?,
        shareTypeEntity: String?,
        shareFrom: String?
    ) {
    }

    /**
     * Handles only the header type itself; every other view type, and its binding, stays with the
     * base adapter.
     */
    class Adapter : EntityItemDetailAdapter<EntityDetailItem<Announcement>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // view type 1 is the announcement info item
            val view: View? = when (viewType) {
                EntityDetailItem.TYPE_HEADER -> AnnouncementDetailItemView(parent.context)
                else -> null
            }
            if (view == null) {
                return super.onCreateViewHolder(parent, viewType)
            }
            // Full width and content height, since a view built in code has no layout params of
            // its own.
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return AListAdapter.DefaultViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Super binds first, so comment rows are filled by the base adapter; the header step
            // below runs after it.
            super.onBindViewHolder(holder, position)
            if (isEmpty()) {
                return
            }
            val item = getItem(position)
            if (getItemViewType(position) == EntityDetailItem.TYPE_HEADER) {
                val view = holder.itemView as AnnouncementDetailItemView
                // The non-null assertion relies on the presenter building every TYPE_HEADER item
                // with a non-null announcement.
                view.bind(item.item!!)
            }
        }
    }


}
