/*
 * Loads works from the map repository, keeps the latest list, and handles like, dislike and share
 * actions from the rows. Like and dislike act only on a work's last comment; the returned
 * statistics are written into the matching work of the stored list before the view redraws that
 * one item. Sharing fetches the share image first, then opens the chooser.
 */
package info.raldevex.ko.presentation.works.list

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.works.IWorkMapRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.utils.Tools

import java.util.ArrayList

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class WorkListPresenter @Inject constructor(
    private val repository: IWorkMapRepository,
    val likesRepository: ILikesRepository
) : ABasePresenter<IWorkListView>() {
    /**
     * Replaced on each successful load; the like handlers look works up here by id.
     */
    var listItems: List<Work> = ArrayList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWorkMaps()
        viewState.showLoadingProgress(true)
    }

    fun loadWorkMaps() {
        // Refreshing and progress stop whether data or an error arrives, and a null list leaves
        // the previous items on screen.
        repository.getWorkList(SubRX({ data: List<Work>?, error: Throwable? ->
            viewState.stopRefreshing()
            viewState.showLoadingProgress(false)
            if (data != null) {
                listItems = data
                viewState.setData(listItems)
            }
            logStackTrace(error)
        }))
    }

    fun onDislike(work: Work) {
        // A work with no comments, or a null comment list, sends no request.
        val lastComment = work.comments?.lastOrNull()
        lastComment?.let {
            likesRepository.changeLikeStatus(SubRX({ likesStatistic: EntityLikesStatistic?, error: Throwable? ->
                likesStatistic?.let {
                    onLikeStatusCommentChanged(work, likesStatistic)
                }
                logStackTrace(error)
            }), EntityType.Comment, lastComment.id.toInt(), LikeStatusRequest(LikeStatus.Dislike))
        }
    }

    fun onLike(work: Work) {
        val lastComment = work.comments?.lastOrNull()
        lastComment?.let {
            likesRepository.changeLikeStatus(SubRX({ likesStatistic: EntityLikesStatistic?, error: Throwable? ->
                likesStatistic?.let {
                    onLikeStatusCommentChanged(work, likesStatistic)
                }
                logStackTrace(error)
            }), EntityType.Comment, lastComment.id.toInt(), LikeStatusRequest(LikeStatus.Like))
        }
    }

    private fun onLikeStatusCommentChanged(work: Work, likesStatistic: EntityLikesStatistic) {
        // Searches the stored list rather than using the passed work, so the stored instance is
        // the one changed; if a reload dropped that id, nothing happens.
        val foundWork = listItems.firstOrNull { it.id == work.id }
        foundWork ?: return
        val comment = foundWork.comments?.lastOrNull()
        comment?.let {
            comment.likesStatistic = likesStatistic
        }
        // The string is passed along as the payload naming the kind of change.
        viewState.updateItemView(foundWork, "COMMENT_LIKE_STATE_CHANGED")
    }

    fun onShare(work: Work) {
        val shareInfo = work.shared
        shareInfo?.let {
            prepareImage(
                shareInfo, "Информация о работах", "SHARE_TYPE_WORK", id = work.id, shareObject = work,
            )
        }
    }

    /**
     * Progress is hidden whether the image fails or loads; on success the chooser gets the image,
     * a title extended with the share text, the link and the work.
     */
    fun prepareImage(shareInfo: ShareInfo, title: String, typeShare: String, id: Int, shareObject: Work) {
        prepareImage(shareInfo.getImageLink(), title, typeShare, id, onLoadFailed = {
            viewState.showLoadingProgress(false)
        }, onResourceReady = {
            var titleF = title
            val descr = shareInfo.text?.replace("\\n", "<br>")
            descr?.let {
                titleF = "$title \n${Tools.htmlToSpanned(descr)}"
            }

            viewState.showLoadingProgress(false)
            viewState.showShareAppChooser(it, titleF, shareInfo.link, shareObject)
        })

    }


}
