/*
 * Drives the announcement detail screen. It keeps the current announcement, fetches its detail by
 * id, turns it into one header item plus one item per comment, and pushes that list to the view
 * state. Sending, mapping and the post-create update of comments hook into ABaseCommentsPresenter,
 * which owns listItems. The announcement field must be set before loadAnnouncement or sendComment,
 * since both do nothing while it is null.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class AnnouncementDetailPresenter @Inject constructor(
    likesRepository: ILikesRepository,
    private val commentsRepository: ICommentsRepository,
    private val announcementRepository: IAnnouncementRepository,
) : ABaseCommentsPresenter<Announcement, EntityDetailItem<Announcement>, IEntityItemDetailView<Announcement>>(
    likesRepository, commentsRepository
) {

    var announcement: Announcement? = null

    fun loadAnnouncement() {
        loadAnnouncementDetail()
    }

    fun refresh() {
        // This is the only place in this class that replaces the list, so a refresh rebuilds from
        // an empty list while a plain load appends to it.
        listItems = mutableListOf()
        if (announcement == null) {
            viewState.stopRefreshing()
            return
        }
        announcement?.run { loadAnnouncement() }
    }

    fun loadAnnouncementDetail() {
        announcement?.let { info ->
            announcementRepository.getAnnouncementDetail(SubRX { result, error ->
                viewState.stopRefreshing()
                result?.let {
                    announcement = it
                }

                // item types: 1 - announcement info, 2 - comment, 3 - comment of a highlighted author
                listItems.add(EntityDetailItem(EntityDetailItem.TYPE_HEADER, item = announcement))
                // Comments whose author is highlighted get the admin type and all others get the
                // user type; the header stays first.
                announcement?.comments?.forEach { comment ->
                    if (comment.author?.isHighlighted == true) {
                        listItems.add(
                            EntityDetailItem(
                                EntityDetailItem.TYPE_COMMENT_ADMIN,
                                comment = comment
                            )
                        )
                    } else {
                        listItems.add(
                            EntityDetailItem(
                                EntityDetailItem.TYPE_COMMENT_USER,
                                comment = comment
                            )
                        )
                    }
                }
                viewState.setData(listItems)
                error.logStackTrace()
            }, info.id)
        }
    }

    fun sendComment(commentText: String) {
        announcement?.let {
            // Passing Announcements as the commentable type makes the base presenter post the
            // comment against this announcement's id.
            onSendCommentClicked(it.id, CommentableType.Announcements, commentText)
        }
    }

    override fun mapCommentItem(
        typeItem: Int,
        comment: Comment
    ): EntityDetailItem<Announcement> {
        return EntityDetailItem<Announcement>(typeItem, comment = comment)
    }

    /**
     * Bumps the cached count and re-sends a header item so the header view updates. For example,
     * going from 0 to 1 switches the heading text and the bottom margin.
     */
    override fun onCommentCreated() {
        announcement?.let {
            it.commentsCount += 1
            viewState.updateItemView(
                EntityDetailItem(
                    EntityDetailItem.TYPE_HEADER,
                    item = announcement
                )
            )
        }
    }

}
