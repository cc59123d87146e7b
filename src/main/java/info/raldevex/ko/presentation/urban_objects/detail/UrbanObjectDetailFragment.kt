/*
 * Shows the detail screen for one urban object. The factory methods put a passed object or an id,
 * plus comment settings, into the arguments. onViewCreated moves those into the presenter, which
 * either keeps the object or loads it by id. The adapter draws a header card for the object and
 * leaves all other rows to EntityItemDetailAdapter. Clicks in the list and comment input go to the
 * presenter, which calls back through the view methods. The map is started in onCreate and onStart
 * and stopped in onStop, and onDestroy removes the saved attachment position from RAMStorage.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.search.SearchFactory
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.YandexMap
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.FragmentUrbanObjectDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.RAMStorage

class UrbanObjectDetailFragment : EntityDetailFragment<UrbanObject>(FragmentUrbanObjectDetailBinding::class.java), IEntityItemDetailView<UrbanObject>, PictureClickListener {

    /**
     * providePresenter hands this injected instance to Moxy, so inject() must fill it before Moxy
     * asks for a presenter; reading the lateinit field earlier throws.
     */
    @Suppress("unused")
    @Inject
    @InjectPresenter
    lateinit var presenter: UrbanObjectDetailPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): UrbanObjectDetailPresenter =
        presenter

    override fun inject() {
        App.components.urbanObjectsComponent.inject(this)
    }

    companion object {
        private const val ARG_URBAN_OBJECT = "ARG_URBAN_OBJECT"
        private const val ARG_URBAN_OBJECT_ID = "ARG_URBAN_OBJECT_ID"

        /**
         * These are update payloads. The payload onBindViewHolder matches them by toString() so
         * that only part of the header card is refreshed instead of rebinding all of it.
         */
        const val ATTACHMENT_POSITION_CHANGED = "ATTACHMENT_POSITION_CHANGED"
        const val FOLLOW_STATUS_CHANGED = "FOLLOW_STATUS_CHANGED"
        const val LIKE_STATUS_CHANGED = "LIKE_STATUS_CHANGED"

        /**
         * Used when the object is already loaded. onViewCreated reads the comment back;
         * activateAnswerInput decides whether it becomes the reply target or the focused comment.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            urbanObject: UrbanObject,
            comment: Comment? = null,
            activateAnswerInput: Boolean = false,
            showAnswersToComment: Boolean = false
        ) =
            UrbanObjectDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_URBAN_OBJECT, urbanObject)
                    putParcelable("COMMENT", comment)
                    putBoolean("ACTIVE_ANSWER", activateAnswerInput)
                    putBoolean("SHOW_ANSWERS", showAnswersToComment)
                }
            }

        /**
         * Stores only the id, so onViewCreated has the presenter load the object.
         */
        @JvmStatic
        fun create(urbanObjectId: Int) =
            UrbanObjectDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_URBAN_OBJECT_ID, urbanObjectId)
                }
            }

        /**
         * No COMMENT parcel and no ACTIVE_ANSWER are stored, so onViewCreated always turns
         * commentId into the focused comment, even with the default 0.
         */
        @JvmStatic
        @JvmOverloads
        fun openFromPushToComment(urbanObjectId: Int, commentId: Long = 0): UrbanObjectDetailFragment {
            return UrbanObjectDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_URBAN_OBJECT_ID, urbanObjectId)
                    putLong("COMMENT_ID", commentId)
                    putBoolean("SHOW_ANSWERS", true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys read as false, null or 0. With a plain create(id), for example, the focused
        // comment becomes Comment(0).
        arguments?.let { args ->
            val activeAnswer = args.getBoolean("ACTIVE_ANSWER", false)
            val showAnswers = args.getBoolean("SHOW_ANSWERS", false)
            val comment = args.getParcelable<Comment>("COMMENT")
            val commentId = args.getLong("COMMENT_ID")

            if (activeAnswer) {
                presenter.replyComment = comment
            } else {
                // Example: openFromPushToComment(5, 42) stores no COMMENT and no ACTIVE_ANSWER, so
                // focusedComment = Comment(42).
                presenter.focusedComment = comment ?: Comment(commentId)
            }
            presenter.showAnswersToComment = showAnswers
            presenter.activateAnswerInput = activeAnswer
        }

        // getUrbanObject falls back to presenter.urbanObject, so without a parcel this assigns the
        // presenter's own value back to it.
        getUrbanObject()?.let { presenter.urbanObject = it }
        getUrbanObjectId()?.let { presenter.loadUrbanObject(it) }

        // Sets up MapKit search with this context each time the view is created.
        SearchFactory.initialize(requireContext())

        val activity = activity
        // The toolbar is set up only when the host is an ABaseActivity; any other host keeps its
        // toolbar as it is.
        if (activity is ABaseActivity<*>) {
            activity.showBackArrowAtToolbar(true)
            activity.setToolbarElevation(true)
            activity.title = getString(R.string.urban_object)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. onStart starts the map again after each onStop.
        context?.let { YandexMap.onStart(it) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Each start restarts the map, which onStop stopped.
     */
    override fun onStart() {
        super.onStart()
        context?.let { YandexMap.onStart(it) }

        // The first list item is updated with ATTACHMENT_POSITION_CHANGED, which makes a header
        // view call attachmentPositionChanged(). This is skipped while the list is empty.
        if (presenter.listItems.isNotEmpty())
            updateItemView(presenter.listItems.first(), ATTACHMENT_POSITION_CHANGED)
    }

    override fun onStop() {
        super.onStop()
        YandexMap.onStop()
    }

    /**
     * Drops the attachment position kept under CURRENT_ATTACHMENT_POS so it does not outlive this
     * fragment.
     */
    override fun onDestroy() {
        RAMStorage.remove("CURRENT_ATTACHMENT_POS")
        super.onDestroy()
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * presenter.onFollow and presenter.onLikes are read once, when the adapter is built. If the
     * presenter replaces them later, the adapter does not see it.
     */
    override fun initAdapter() =
        Adapter(
            onShareClicked = { presenter.onShare(it) },
            onFollow = presenter.onFollow,
            onLikeUrban = presenter.onLikes
        ).apply {
            pictureClickListener = this@UrbanObjectDetailFragment
            onReply = {
                presenter.onCommentReplyClicked(it)
            }
            // The comment's text is put into the input before the presenter switches to edit mode.
            onEdit = {
                commentView.message = it.message
                presenter.onCommentEditClicked(it)
            }
            onLike = { presenter.onCommentLikeClicked(it) }
            onDisLike = { presenter.onCommentDislikeClicked(it) }
            onShowAnswers = { presenter.onShowAnswersComment(it) }
            // The second callback argument is ignored; only the comment reaches the presenter.
            onBanStatus = { comment, _ -> presenter.onChangeBannedStatus(comment) }
        }

    /**
     * Only TYPE_HEADER gets its own view here, an UrbanObjectInfoView. Every other view type is
     * created and bound by EntityItemDetailAdapter.
     */
    class Adapter(
        val onShareClicked: (UrbanObject) -> Unit,
        var onFollow: (UrbanObject, Boolean) -> Unit = { _, _ -> },
        var onLikeUrban: (UrbanObject, Boolean) -> Unit = { _, _ -> }
    ) : EntityItemDetailAdapter<EntityDetailItem<UrbanObject>>() {

        override fun isCommentInCard(): Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View? =
                when (viewType) {
                    EntityDetailItem.TYPE_HEADER -> UrbanObjectInfoView(parent.context)
                    else -> null
                }

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            view?.layoutParams = RecyclerView.LayoutParams(-1, -2)

            return if (view != null) {
                AListAdapter.DefaultViewHolder(view)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }

        // The base binding runs first for every row, then the header row is bound with the object
        // and the callbacks.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            if (isEmpty()) return

            (getItem(position) as? EntityDetailItem<UrbanObject>)?.let { item ->
                when (getItemViewType(position)) {
                    EntityDetailItem.TYPE_HEADER -> (holder.itemView as UrbanObjectInfoView).run {
                        item.item?.let {
                            // If the item holds no object, the header view keeps whatever it
                            // showed before.
                            bind(it, onShareClicked, onFollow, onLikeUrban, pictureClickListener)
                        }
                    }
                }
            }
        }

        // Payloads are compared by their string form. Unknown strings and views that are not
        // UrbanObjectInfoView are ignored.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            if (isEmpty()) return

            payloads.forEach {
                when (it.toString()) {
                    ATTACHMENT_POSITION_CHANGED -> if (holder.itemView is UrbanObjectInfoView) {
                        (holder.itemView as UrbanObjectInfoView).attachmentPositionChanged()
                    }
                    LIKE_STATUS_CHANGED -> if (holder.itemView is UrbanObjectInfoView) {
                        (holder.itemView as UrbanObjectInfoView).showLikeState()
                    }
                    FOLLOW_STATUS_CHANGED -> if (holder.itemView is UrbanObjectInfoView) {
                        (holder.itemView as UrbanObjectInfoView).showFollowState()
                    }
                }
            }
        }

    }

    /**
     * Nothing happens while the fragment is detached. The object is shared with fixed type and
     * source strings for this screen.
     */
    override fun showShareAppChooser(uri: Uri, text: String, link: String, shareObject: Any?, shareTypeEntity: String?, shareFrom: String?) {
        (activity as UrbanObjectsActivity?)?.let {
            showShareAppChooser(it, uri, text, link, "SHARE_TYPE_URBAN_OBJECT", "SHARE_FROM_URBAN_OBJECT_DETAIL", shareObject)
        }
    }

    override fun addImages(attachments: List<Attachment>) {}

    /**
     * Shown through childFragmentManager with the tag "Status", so the popup belongs to this
     * fragment.
     */
    override fun showPopUp(text: String) {
        PopUpFollowStatusFragment.create(text).show(childFragmentManager, "Status")
    }

    /**
     * The presenter's loading state drives the refresh indicator.
     */
    override fun showLoadingProgress(show: Boolean) {
        setRefreshing(show)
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

    override fun hideAttachmentsInput() {}

    /**
     * Returns the parcel from the arguments, or else the object the presenter already holds. The
     * let has no ?, so it also runs and assigns when the result is null.
     */
    private fun getUrbanObject(): UrbanObject? {
        var urbanObject: UrbanObject? = null

        arguments?.getParcelable<UrbanObject>(ARG_URBAN_OBJECT).let {
            urbanObject = it
        }

        if (urbanObject == null)
            urbanObject = presenter.urbanObject

        return urbanObject
    }

    /**
     * Null only when arguments is null. Bundle.getInt gives 0 for a missing key, so a fragment
     * made by the first create returns 0.
     */
    private fun getUrbanObjectId(): Int? =
        arguments?.getInt(ARG_URBAN_OBJECT_ID)

    override fun onAddAttachmentsClicked() {

    }

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {

    }

    /**
     * The image viewer opens at the tapped index only when the host is an UrbanObjectsActivity.
     */
    override fun onClickShowPicture(attachments: List<Attachment>, index: Int) {
        (activity as? UrbanObjectsActivity)?.showImages(
            ShowImagesSelector(
                attachments,
                index
            )
        )
    }

    override fun showCommentInput(show: Boolean) {
        commentView.setVisibility(show)
    }

    override fun showBtnUp(show: Boolean) {}

    /**
     * Passes the presenter's edit state to the base fragment's showEdit.
     */
    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun showContestOnboarding(onboardModel: OnboardModel) {
        showOnboarding(onboardModel)
    }

}
