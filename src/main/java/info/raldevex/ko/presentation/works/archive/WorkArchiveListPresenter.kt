/*
 * Loads archived works page by page from IWorkMapRepository, keeps the loaded works in listItems,
 * and pushes data, empty state and loading state to the view. The first attach loads page 0, and
 * later pages come from the view's scroll requests. Like and dislike act on the last comment of a
 * work. When the reply arrives, the new statistics are stored on the matching work in listItems
 * and the view is asked to redraw that item.
 */
package info.raldevex.ko.presentation.works.archive

import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.works.IWorkMapRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class WorkArchiveListPresenter @Inject constructor(
        private val repository: IWorkMapRepository,
        val likesRepository: ILikesRepository
    ) : ABasePresenter<IWorkArchiveListView>() {




    var listItems = mutableListOf<Work>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadWorkMaps()
        viewState.showLoadingProgress(true)
    }

    /**
     * page counts from 0 here and is sent to the repository one higher, so 0 asks for page 1. Page
     * 0 replaces the list and any higher page appends.
     */
    fun loadWorkMaps(page: Int = 0) {

        repository.getArchiveWorkList(SubRX { workArchiveList: WorkArchiveList?, t: Throwable? ->

            viewState.stopRefreshing()

            viewState.showLoadingProgress(false)

            // A later page always hides the empty view. The first page shows it when data is null
            // or empty, which includes the case of an error.
            viewState.showEmptyView(page == 0 && (workArchiveList?.data.isNullOrEmpty()))

            if (workArchiveList?.data != null) {

                val works = workArchiveList.data

                if (page < 1) {
                    listItems = (works as MutableList<Work>)
                    viewState.setData(listItems)
                    viewState.lastWorkArchiveList(workArchiveList)

                } else {
                    listItems.addAll(works)
                    viewState.addToData(works)
                    viewState.lastWorkArchiveList(workArchiveList)
                }
            }

            t.logStackTrace()

        }, page + 1)
    }

    fun onDislike(work: Work) {
        // A work without comments sends no request.
        work.comments?.lastOrNull()?.let {
            likesRepository.changeLikeStatus(SubRX { status: EntityLikesStatistic?, t: Throwable? ->
                status?.let {
                    onLikeStatusCommentChanged(work, status)
                }
                t.logStackTrace()
            }, EntityType.Comment, it.id.toInt(), LikeStatusRequest(LikeStatus.Dislike))
        }

    }

    fun onLike(work: Work) {
        work.comments?.lastOrNull()?.let {
            likesRepository.changeLikeStatus(SubRX { status: EntityLikesStatistic?, t: Throwable? ->
                status?.let {
                    onLikeStatusCommentChanged(work, status)
                }
                t.logStackTrace()
            }, EntityType.Comment, it.id.toInt(), LikeStatusRequest(LikeStatus.Like))
        }
    }

    private fun onLikeStatusCommentChanged(work: Work, status: EntityLikesStatistic) {
        // The work is looked up by id in listItems, and one that is no longer there is ignored.
        val foundWork = listItems.find { it.id == work.id } ?: return
        foundWork.comments?.lastOrNull()?.apply { likesStatistic = status }
        viewState.updateItemView(foundWork, "COMMENT_LIKE_STATE_CHANGED")
    }
}
