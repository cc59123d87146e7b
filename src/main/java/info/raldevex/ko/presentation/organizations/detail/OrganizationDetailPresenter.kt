/*
 * Drives an organization detail screen with comments. loadOrganization asks the organization
 * repository for one organization by id, then rebuilds listItems as one header item followed by
 * one item per comment that has an author, and pushes that list to the Moxy view state. refresh
 * can only reload an organization that is already held, so loadOrganization must succeed once
 * first. mapCommentItem and onCommentCreated override hooks of ABaseCommentsPresenter, and
 * sendComment forwards text to its onSendCommentClicked.
 */
package info.raldevex.ko.presentation.organizations.detail

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.organizations.OrgQuestionCreator

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class OrganizationDetailPresenter @Inject constructor(
    private val repository: IOrganizationRepository,
    private val draftRepository: IDraftRepository,
    commentsRepository: ICommentsRepository,
    likesRepository: ILikesRepository

) :
    ABaseCommentsPresenter<Organization, EntityDetailItem<Organization>, IEntityItemDetailView<Organization>>(
        likesRepository,
        commentsRepository
    ) {

    /**
     * Holds the last organization loaded; it stays null until the first successful load, and
     * refresh stops at once while it is null.
     */
    var organization: Organization? = null

    /**
     * Built on first access and reused after that, sharing this presenter's organization and draft
     * repositories.
     */
    val questionCreator by lazy { OrgQuestionCreator(repository, draftRepository) }

    fun refresh() {
        // Resets the list before reloading; with no organization held yet, only the refresh
        // indicator is stopped.
        listItems = ArrayList()
        if(organization == null) {
            viewState.stopRefreshing()
            return
        }
        organization?.also {
            loadOrganization(it.id)
        }
    }

    fun loadOrganization(organizationId: Int) {
        viewState.showLoadingProgress(true)
        // The callback receives a loaded organization and a throwable, and each one that is
        // non-null is handled in its own block.
        repository.loadOrganization(SubRX { organization, t ->
            organization?.also {
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                this@OrganizationDetailPresenter.organization = it
                // Empties the existing list object in place rather than creating a new list.
                listItems.removeAll(listItems)
                listItems.add(EntityDetailItem(EntityDetailItem.TYPE_HEADER, this@OrganizationDetailPresenter.organization))
                // Comments without an author are dropped because the item type is read from
                // author.isHighlighted; each kept comment also gets the organization's commentable
                // flag copied onto it.
                this.organization?.comments?.filter { c -> c.author != null }?.forEach { comment ->
                    listItems.add(
                        EntityDetailItem(
                            when (comment.author!!.isHighlighted) {
                                true -> EntityDetailItem.TYPE_COMMENT_ADMIN
                                else -> EntityDetailItem.TYPE_COMMENT_USER
                            },
                            comment = comment.also { c ->
                                c.isCommentable = organization.commentable
                            }
                        )
                    )
                }
                viewState.showCommentInput(organization.commentable)
                viewState.setData(listItems)
                // These base-presenter checks run only after setData has given the view the new
                // items.
                checkReplyComment()
                checkFocusedComment()
                checkIfNeedShowingAnswers()
            }

            t?.also {
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                viewState.showError(errorProcessing(it))
                // Hands retry the error and a lambda that repeats the load with the same
                // organizationId.
                retry(it) {
                    loadOrganization(organizationId)
                }
            }

        }, organizationId)
    }

    /**
     * Does nothing until an organization has been loaded, since the id comes from it.
     */
    fun sendComment(commentText: String) {
        organization?.also {
            onSendCommentClicked(it.id, CommentableType.Organization, commentText)
        }
    }

    /**
     * Wraps a comment in an item of the given type, without setting the commentable flag that
     * loadOrganization copies onto comments.
     */
    override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<Organization> {
        return EntityDetailItem(typeItem, comment = comment)
    }

    /**
     * Bumps the header's count locally, for example from 4 to 5, and re-sends only the header item
     * instead of reloading the organization.
     */
    override fun onCommentCreated() {
        organization?.also {
            it.commentsCount++
            viewState.updateItemView(EntityDetailItem(EntityDetailItem.TYPE_HEADER, organization))
        }
    }
}
