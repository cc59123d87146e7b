/*
 * Drives the detail screen for one urban object: it loads the object, builds a list of a header
 * item followed by comment items, and pushes that list to the Moxy view state. The header stays
 * the first entry of listItems, so the like, follow and comment-counter handlers update it in
 * place instead of reloading. Sharing first fetches share info, then passes its image link to the
 * inherited image preparer, whose callback opens the share chooser. Comment sending, likes and
 * replies go through the base comments presenter, and analytics events are logged here afterwards.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * The four non-object repositories are passed straight to the base comments presenter; only the
 * urban objects repository is used here.
 */
@InjectViewState
class UrbanObjectDetailPresenter @Inject constructor(
        private val repository: IUrbanObjectsRepository,
        commentsRepository: ICommentsRepository,
        likesRepository: ILikesRepository,
        onboardingRepository: IOnboardingRepository,
        contestRepository: IContestRepository
) : ABaseCommentsPresenter<UrbanObject,
        EntityDetailItem<UrbanObject>,
        IEntityItemDetailView<UrbanObject>>(
        likesRepository = likesRepository,
        commentsRepository = commentsRepository,
        onboardingRepository = onboardingRepository,
        contestRepository = contestRepository
) {

    //region Properties

    var urbanObject: UrbanObject? = null

    //endregion

    //region Actions

    fun refresh() {
        // A fresh empty list is installed before any reload, so stale rows are dropped even when
        // no reload follows.
        listItems = arrayListOf()

        // Without a loaded object there is no id to reload by, so only the refresh indicator is
        // stopped.
        if (urbanObject == null) {
            viewState.stopRefreshing()
            return
        }

        urbanObject?.let { instance ->
            loadUrbanObject(instance.id)
        }
    }

    fun loadUrbanObject(id: Int) {
        // A stored object's id wins over the argument, which matters only before the first
        // successful load; e.g. with id 7 stored, a call with 9 reloads 7.
        val instanceId = urbanObject?.id ?: id

        viewState.showLoadingProgress(true)
        repository.loadUrbanObject(SubRX(
                { result, error ->
                    if (result != null) {
                        viewState.stopRefreshing()
                        viewState.showLoadingProgress(false)

                        this.urbanObject = result
                        // Clearing and rebuilding in place keeps the header at index 0, which
                        // onLikes and onFollow rely on when they take the first item.
                        listItems.removeAll(listItems)
                        listItems.add(EntityDetailItem(EntityDetailItem.TYPE_HEADER, this.urbanObject))
                        // Comments with a null author are skipped; highlighted authors get the
                        // admin row type, others the user type, and both copy the object's
                        // commentable flag onto the comment.
                        urbanObject?.comments?.forEach { comment ->
                            comment.author?.apply {
                                if (isHighlighted) {
                                    comment.isCommentable = result.commentable
                                    listItems.add(EntityDetailItem(EntityDetailItem.TYPE_COMMENT_ADMIN, comment = comment))
                                } else {
                                    comment.isCommentable = result.commentable
                                    listItems.add(EntityDetailItem(EntityDetailItem.TYPE_COMMENT_USER, comment = comment))
                                }
                            }
                        }
                        // The input is shown or hidden from the fresh response, and checkComments
                        // runs only after the new list reaches the view.
                        viewState.showCommentInput(result.commentable)
                        viewState.setData(listItems)
                        checkComments()
                    }
                    // Result and error are tested separately; on error the indicators are cleared,
                    // the message shown, and a retry block reloads with the same argument, which
                    // again defers to any stored id.
                    if (error != null) {
                        viewState.stopRefreshing()
                        viewState.showLoadingProgress(false)
                        viewState.showError(errorProcessing(error))
                        retry(error) {
                            loadUrbanObject(id)
                        }
                    }
                }
        ), instanceId)
    }

    /**
     * The progress indicator turned on here is turned off on a share-info error or by either image
     * callback in prepareImage.
     */
    fun onShare(urbanObject: UrbanObject) {
        viewState.showLoadingProgress(true)
        repository.getUrbanObjectShareInfo(SubRX(
                { result, error ->
                    if (result != null) {
                        prepareImage(result, "Градостоительные планы", "SHARE_TYPE_URBAN_OBJECT", urbanObject.id, urbanObject)
                    }
                    if (error != null) {
                        error.logStackTrace()
                        viewState.showLoadingProgress(false)
                    }
                }
        ), urbanObject.id)
    }

    fun prepareImage(shareInfo: ShareInfo,
                     title: String,
                     typeShare: String,
                     id: Int,
                     shareObject: Any) {
        // Literal backslash-n pairs in the share text become <br> before HTML conversion so they
        // render as line breaks; e.g. text a\nb yields the title, a newline, then a and b on
        // separate lines. With null text only the title is sent, and a null link becomes an empty
        // string.
        prepareImage(shareInfo.getImageLink(),
                title,
                typeShare,
                id,
                onLoadFailed = {
                    viewState.showLoadingProgress(false)
                },
                onResourceReady = {
                    viewState.showLoadingProgress(false)
                    val text = shareInfo.text?.replace("\\n", "<br>")

                    val description = if (text != null) "$title \n${Tools.htmlToSpanned(text)}" else title
                    viewState.showShareAppChooser(
                            uri = it,
                            text = description,
                            link = shareInfo.link ?: "",
                            shareObject = shareObject)
                })
    }

    /**
     * Does nothing until an object is loaded, since the comment is posted against its id.
     */
    fun sendComment(commentText: String) {
        urbanObject?.let { element ->
            onSendCommentClicked(element.id, CommentableType.UrbanObject, commentText)
        }
    }

    //endregion

    override fun mapCommentItem(typeItem: Int, comment: Comment) = EntityDetailItem<UrbanObject>(typeItem, comment = comment)

    /**
     * Only the local counter is bumped, e.g. 3 to 4, and just the header row is redrawn rather
     * than reloading the object.
     */
    override fun onCommentCreated() {
        urbanObject?.let { instance ->
            instance.commentsCount = instance.commentsCount + 1
            viewState.updateItemView(EntityDetailItem(EntityDetailItem.TYPE_HEADER, this.urbanObject))
        }
    }

    /**
     * The base class handles the like change first; then, with an object loaded, only Like and
     * Dislike produce an analytics event, and any other status leaves the let block without
     * logging.
     */
    override fun onLikeStatusCommentChanged(comment: Comment, likesStatistic: EntityLikesStatistic) {
        super.onLikeStatusCommentChanged(comment, likesStatistic)

        urbanObject?.id?.let { elementId ->
            val eventName = when (likesStatistic.likeStatus) {
                LikeStatus.Like -> "Градостроительные планы. Лайк комментария (M)"
                LikeStatus.Dislike -> "Градостроительные планы. Дизлайк комментария (M)"
                else -> null
            }

            eventName ?: return@let

            StatHelper.logStat(eventName = eventName,
                    attr = StatAttr()
                            .apply {
                                put("ID град.плана", elementId)
                                put("ID комментария", comment.id)
                            }
            )
        }
    }

    /**
     * After the base reply handling, the reply is logged with the object and comment ids, only
     * when an object is loaded.
     */
    override fun onCommentReplyClicked(comment: Comment) {
        super.onCommentReplyClicked(comment)

        urbanObject?.id?.let { elementId ->
            StatHelper.logStat(eventName = "Градостроительные планы. Ответ на комментарий (M)",
                    attr = StatAttr()
                            .apply {
                                put("ID град.плана", elementId)
                                put("ID комментария", comment.id)
                            }
            )
        }
    }

    /**
     * On success the header's object takes the returned totals and the header row is redrawn with
     * a LIKE_STATUS_CHANGED payload.
     */
    val onLikes: (element: UrbanObject, like: Boolean) -> Unit = { element, like ->
        repository.likes(SubRX<LikesTotal>(
                { result, error ->
                    if (result != null) {
                        listItems.firstOrNull()?.let { header ->
                            header.item?.likes(result)
                            viewState.updateItemView(header, "LIKE_STATUS_CHANGED")
                        }

                        // The flag says which button was pressed and the response says whether
                        // that mark is now set; e.g. like true with no like in the result picks
                        // the like-removed event.
                        val eventName = when {
                            like && result.hasLike() -> "Градостроительные планы. Детальная карточка. Лайк объекту добавлен"
                            like && !result.hasLike() -> "Градостроительные планы. Детальная карточка. Лайк объекту снят"
                            !like && result.hasDislike() -> "Градостроительные планы. Детальная карточка. Дизлайк объекту добавлен"
                            !like && !result.hasDislike() -> "Градостроительные планы. Детальная карточка. Дизлайк объекту снят"
                            else -> null
                        }

                        // Returning from the SubRX lambda skips logging when no event name
                        // matched.
                        eventName ?: return@SubRX

                        StatHelper.logStat(eventName = eventName,
                                attr = StatAttr().put("ID град.плана", element.id)
                        )
                    }
                    error.logStackTrace()
                }
        ), element, like)
    }

    /**
     * The analytics event below is logged as soon as the request is sent, whatever its outcome;
     * the header takes the follow status from the response, while the popup text follows the
     * requested flag.
     */
    val onFollow: (element: UrbanObject, follow: Boolean) -> Unit = { element, follow ->
        repository.followStatus(SubRX(
                { followable, error ->
                    if (followable != null) {
                        listItems.firstOrNull()?.let { header ->
                            header.item?.followStatus = followable.followStatus
                            viewState.updateItemView(header, "FOLLOW_STATUS_CHANGED")
                        }

                        viewState.showPopUp(if (follow) "Добавлено в избранное" else "Убрано из избранного")
                    }
                    error.logStackTrace()
                }
        ), element, follow)

        val eventName = if (follow) {
            "Градостроительные планы. Детальная карточка. Добавить в избранное"
        } else {
            "Градостроительные планы. Детальная карточка. Убрать из избранного"
        }

        StatHelper.logStat(eventName = eventName,
                attr = StatAttr().put("ID град.плана", element.id)
        )
    }
}
