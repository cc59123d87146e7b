/*
 * Shows one organization as a detail screen built on the shared entity-detail fragment. The
 * organization passed in the arguments is loaded by id through the Moxy presenter, and the list's
 * header card displays it together with its announcements. Comment actions and comment-box events
 * go to the presenter. Question creation and announcement taps go to the hosting activity, but
 * only when that activity implements IOrganizationView. Several base-view callbacks are empty, so
 * sharing, onboarding and attachments do nothing on this screen.
 */
package info.raldevex.ko.presentation.organizations.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.FragmentOrganizationDetailBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.organizations.IOrganizationView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrganizationDetailFragment: EntityDetailFragment<Organization>(FragmentOrganizationDetailBinding::class.java), IEntityItemDetailView<Organization> {

    companion object {

        private const val ARG_ORGANIZATION = "ARG_ORGANIZATION"
        private const val ARG_IS_CREATE_QUESTION = "ARG_IS_CREATE_QUESTION"
        private const val ARG_IS_NEED_TO_SCROLL = "ARG_IS_NEED_TO_SCROLL"

        /**
         * Puts the organization as a Parcelable, plus two flags, into the arguments bundle, so
         * they are still there when the fragment is recreated.
         */
        @JvmStatic
        fun create(organization: Organization,
                   isCreateQuestion: Boolean = false,
                   isNeedToScroll: Boolean = false
        ): OrganizationDetailFragment {
            return OrganizationDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ORGANIZATION, organization)
                    putBoolean(ARG_IS_CREATE_QUESTION, isCreateQuestion)
                    putBoolean(ARG_IS_NEED_TO_SCROLL, isNeedToScroll)
                }
            }
        }
    }

    /**
     * Dagger fills this field in inject(). providePresenter hands that instance to Moxy, and the
     * generated binder then assigns Moxy's presenter back into this same field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OrganizationDetailPresenter

    override fun inject() {
        App.components.organizationComponent.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): OrganizationDetailPresenter {
        return presenter
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String, shareObject: Any?,
                                     shareTypeEntity: String?, shareFrom: String?) {}

    override fun showContestOnboarding(onboardModel: OnboardModel) {}

    override fun showAttachmentItemLoading(show: Boolean, index: Int) {}

    override fun hideAttachmentsInput() {}

    override fun onAddAttachmentsClicked() {}

    override fun addImages(attachments: List<Attachment>) {}

    override fun showEditMode(show: Boolean) {
        showEdit(show)
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun showCommentInput(show: Boolean) {
        commentView.setVisibility(show)
    }

    override fun closeEditClicked() {
        presenter.closeEditClicked(true)
    }

    override fun closeReplyClicked() {
        presenter.closeReplyClicked()
    }

    override fun onSenCommentClick(commentText: String) {
        presenter.sendComment(commentText)
    }

    override fun showBtnUp(show: Boolean) {

    }

    /**
     * The organization getter throws if the argument is missing, so loading fails fast rather than
     * with a null id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            if (this is ABaseActivity<*>){
                setToolbarTitle(R.string.title_organization)
                showBackArrowAtToolbar(true)
            }
        }
        presenter.loadOrganization(organization.id)

        activity?.apply {
            // isCreateQuestion() runs first in the condition, so the flag is consumed even when
            // the activity is not an IOrganizationView. Because it is consumed on the first true
            // read, a later onViewCreated does not reopen question creation.
            if (isCreateQuestion() && this is IOrganizationView){
                // questionCreator is primed with getData for this organization before it is handed
                // to the activity.
                this.showCreateQuestion(presenter.questionCreator.apply { getData(organization.id) })
            }
        }
    }

    /**
     * The organization is read from the arguments on every access, and a missing organization
     * fails with IllegalStateException.
     */
    private val organization: Organization get() = arguments?.getParcelable(ARG_ORGANIZATION)
        ?: throw IllegalStateException("Organization undefined")

    // One-shot flag: removed from the arguments once it has been read as true
    private fun isCreateQuestion() = arguments?.getBoolean(ARG_IS_CREATE_QUESTION, false)?.also {
        // With null arguments the whole chain evaluates to null, so the function falls back to
        // false.
        if (it) arguments?.remove(ARG_IS_CREATE_QUESTION)
    } ?: false

    /**
     * Builds the list adapter with two header callbacks that target the hosting activity, then
     * wires each comment action to the presenter.
     */
    override fun initAdapter(): AListAdapter<EntityDetailItem<Organization>, RecyclerView.ViewHolder> {
        return Adapter(
            onCreateQuestion = {
                activity?.apply {
                    if (this is IOrganizationView){
                        this.showCreateQuestion(
                            presenter.questionCreator.apply { getData(it.id) })
                        // Logs an analytics event with the organization id and category title. An
                        // organization without a category passes null for that attribute.
                        StatHelper.logStat(
                            "Организации. Открытая карточка организации. Открытие экрана для ввода вопроса (М)",
                            StatAttr()
                                .put("ID организации", it.id)
                                .put("вид организации", it.category?.title())
                        )
                    }
                }
            }, onAnnouncementSelected = {
                activity?.apply {
                    if (this is IOrganizationView) {
                        // Asks the activity for the announcement list of this fragment's
                        // organization, then for the detail of the tapped announcement.
                        showAnnouncements(organization.id)
                        showAnnouncementDetail(it, it.id)
                    }
                }
            }).apply {
            setOnReply {
                presenter.onCommentReplyClicked(it)
            }
            setOnEdit {
                // The comment's text is put into the input before the presenter switches to
                // editing that comment.
                commentView.setMessage(it.message)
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
            setOnBanStatus { comment, status ->
                presenter.onChangeBannedStatus(comment)
            }
        }
    }

    /**
     * Adds an organization header row to the shared detail adapter and gives it the two callbacks.
     * Every other view type is created and bound by the base adapter.
     */
    class Adapter(val onCreateQuestion: (Organization) -> Unit,
                  val onAnnouncementSelected: ((Announcement) -> Unit)): EntityItemDetailAdapter<EntityDetailItem<Organization>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var view: View? = null
            // view type 1 is the organization info card
            if(viewType == EntityDetailItem.TYPE_HEADER) {
                view = parent.context.let {
                    OrganizationInfoView(it)
                }
            }
            // Only the header type gets a custom view. Any other type falls back to the base
            // implementation.
            if (view == null) return super.onCreateViewHolder(parent, viewType)

            // Match-parent width makes the info card span the whole list.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return DefaultViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Base binding runs first for every row. The header is filled in afterwards, and only
            // when the list has items and the row's organization is non-null.
            super.onBindViewHolder(holder, position)
            if (isEmpty()) return
            val item = getItem(position)
            if(getItemViewType(position) == EntityDetailItem.TYPE_HEADER){
                // This cast holds because onCreateViewHolder creates an OrganizationInfoView for
                // exactly this view type, and RecyclerView binds a holder only to positions of the
                // type it was created for.
                val v = holder.itemView as OrganizationInfoView
                item.item?.let {
                    v.bind(it, onAnnouncementSelected, onCreateQuestion)
                }
            }


        }

        override fun isCommentInCard(): Boolean {
            return true
        }

    }

}
