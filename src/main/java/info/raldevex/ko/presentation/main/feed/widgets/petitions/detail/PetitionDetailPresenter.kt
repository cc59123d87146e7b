/*
 * Drives the petition detail screen. It loads a petition by the id of the preset
 * petitionsWidgetModel, builds the shared listItems list from a petition row, user rows and an
 * optional loader row, and hands that list to the view. The users list is paged:
 * petitionUsersResponse holds the last page fetched, and its currentPage and isLast decide the
 * next request and whether the loader row stays. onShowAllUsersClicked, loadNextPage and vote all
 * edit listItems in place and push it back with setData, while comments go through the base
 * presenter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.domain.petitions.IPetitionRepository
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class PetitionDetailPresenter @Inject constructor(
    private val repository: IPetitionRepository,
    commentsRepository: ICommentsRepository,
    likesRepository: ILikesRepository
) :
    ABaseCommentsPresenter<
            PetitionsWidgetModel, EntityDetailItem<PetitionsWidgetModel>,
            IPetitionDetailView<PetitionsWidgetModel>>(likesRepository, commentsRepository) {

    /**
     * Must be set before the view first attaches; while it is null, loading, voting and commenting
     * do nothing. A successful load replaces it with the fetched detail.
     */
    var petitionsWidgetModel: PetitionsWidgetModel? = null
    /**
     * Last users page received, used for paging; a vote replaces it with whatever the vote
     * returns, including null.
     */
    var petitionUsersResponse: PetitionUsersResponse? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoadingProgress(true)
        loadPetitionDetail()
    }

    // Item types: 1 - petition, 6 - user, 7 - users loader
    fun loadPetitionDetail() {
        petitionsWidgetModel?.let { widget ->
            repository.getPetitionDetail(SubRX { result, error ->
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                if (result != null) {
                    // The petition row and the loader row are both built on this same object, so a
                    // status set through either row shows in both. It starts Hidden and turns
                    // Showing only when more users exist.
                    result.userListStatus = AnswerStatus.Hidden
                    petitionsWidgetModel = result

                    result.name?.let {
                        viewState.showTitle(it)
                    }

                    // Empties the list so that a reload rebuilds every row from scratch.
                    listItems.removeAll(listItems)
                    listItems.add(EntityDetailItem(typeItem = 1, item = petitionsWidgetModel))

                    this.petitionUsersResponse = result.users

                    petitionUsersResponse?.data?.forEach { user ->
                        listItems.add(EntityDetailItem(typeItem = 6, user = user))
                    }

                    // A null response compares as not false, so no loader row is added when the
                    // users are missing.
                    if (petitionUsersResponse?.isLast == false) {
                        petitionsWidgetModel?.userListStatus = AnswerStatus.Showing
                        listItems.add(
                            EntityDetailItem(
                                typeItem = 7,
                                item = petitionsWidgetModel
                            )
                        )
                    }
                    viewState.setData(listItems)
                }
                error.logStackTrace()
            }, widget.id)
        }
    }

    override fun onCommentCreated() {
        //no op
    }

    fun onSenCommentClick(commentText: String) {
        // Does nothing until the petition is known.
        petitionsWidgetModel?.let { onSendCommentClicked(it.id, CommentableType.Petition, commentText) }
    }

    override fun mapCommentItem(
        typeItem: Int, comment: Comment
    ): EntityDetailItem<PetitionsWidgetModel> =
        EntityDetailItem<PetitionsWidgetModel>(typeItem = typeItem, comment = comment)

    fun onShowAllUsersClicked() {
        // Without a loader row there is nothing to expand.
        val index = listItems.indexOfFirst { it.typeItem == 7 }
        if (index < 0) return

        (listItems[index].item as PetitionsWidgetModel?)?.userListStatus = AnswerStatus.Loading
        viewState.updateItemView(listItems[index], "USERS_LOADER_STATUS_CHANGED")

        petitionsWidgetModel?.let { widget ->
            repository.getPetitionUsers(SubRX { result, error ->

                if (result == null) {
                    // On failure the row goes back to Showing, so the same click can be tried
                    // again.
                    resetLoader(AnswerStatus.Showing)
                    error.logStackTrace()
                    return@SubRX
                }

                this.petitionUsersResponse = result

                // Users go in at the loader's old index in page order, which pushes the loader
                // below them: with the loader at 5 and three users, the users land at 5, 6 and 7
                // and the loader at 8.
                result?.data?.forEachIndexed { i, user ->
                    listItems.add(
                        index + i,
                        EntityDetailItem(typeItem = 6, user = user)
                    )
                }

                // The inserted users pushed the loader row down; it is addressed by itself.
                val loader = listItems.first { it.typeItem == 7 }
                // More pages are left, so the loader turns Hidden, which is the state loadNextPage
                // accepts.
                if (petitionUsersResponse?.isLast == false) {
                    (loader.item as PetitionsWidgetModel?)?.userListStatus = AnswerStatus.Hidden
                    viewState.updateItemView(loader, "USERS_LOADER_STATUS_CHANGED")
                    viewState.setData(listItems)

                } else {
                    // Last page: the loader row goes and the view redraws the item that is now
                    // second from the end.
                    listItems.remove(loader)
                    viewState.setData(listItems)
                    viewState.updateItemView(listItems[listItems.size - 2])
                }
                error.logStackTrace()
            }, widget.id, (petitionUsersResponse?.currentPage ?: 1) + 1)
        }
    }

    /** A failed page puts the loader row back in the given state, so the user can ask again. */
    private fun resetLoader(status: AnswerStatus) {
        listItems.firstOrNull { it.typeItem == 7 }?.let { loader ->
            (loader.item as PetitionsWidgetModel?)?.userListStatus = status
            viewState.updateItemView(loader, "USERS_LOADER_STATUS_CHANGED")
        }
    }

    fun vote() {
        petitionsWidgetModel?.let {
            repository.vote(SubRX { result, error ->
                if (error != null) {
                    error.logStackTrace()
                    return@SubRX
                }
                // The vote reply carries a fresh users page. Row 0 is taken to be the petition
                // row, and it is marked voted and given these users before it is redrawn.
                this.petitionUsersResponse = result

                (listItems[0].item as PetitionsWidgetModel?)?.isVoted = true
                (listItems[0].item as PetitionsWidgetModel?)?.users = this.petitionUsersResponse
                viewState.updateItemView(listItems[0], "VOTE_CHANGED")

                // Only a non-null reply clears the old user and loader rows; a null reply leaves
                // them in place and adds nothing.
                if (result != null) listItems.removeAll { it.typeItem == 6 || it.typeItem == 7 }
                // The users go back where the first load puts them, right after the petition row.
                var index = 1
                petitionUsersResponse?.data?.forEach { user ->
                    listItems.add(index++, EntityDetailItem(typeItem = 6, user = user))
                }

                // The loader again takes the row right after the last user, in Showing state.
                if (petitionUsersResponse?.isLast == false) {
                    petitionsWidgetModel?.userListStatus = AnswerStatus.Showing
                    listItems.add(
                        index,
                        EntityDetailItem(
                            typeItem = 7,
                            item = petitionsWidgetModel
                        )
                    )
                }

                viewState.setData(listItems)
                error.logStackTrace()
            }, it.id)
        }
    }

    fun loadNextPage() {
        // Stops once the last page is in; with nothing stored yet it goes on.
        if (petitionUsersResponse != null && petitionUsersResponse!!.isLast) return
        val index = listItems.indexOfFirst { it.typeItem == 7 }
        if (index < 0) return
        // While the loader is Showing, paging waits for onShowAllUsersClicked, which sets Hidden
        // on success.
        if ((listItems[index].item as PetitionsWidgetModel?)?.userListStatus == AnswerStatus.Showing) return

        // setLoading is cleared first in the callback, on success and on failure alike.
        viewState.setLoading(true)
        (listItems[index].item as PetitionsWidgetModel?)?.userListStatus = AnswerStatus.Loading
        viewState.updateItemView(listItems[index], "USERS_LOADER_STATUS_CHANGED")
        petitionsWidgetModel?.let {
            // Requests the page after currentPage; with no stored response this falls back to 2
            // and so asks for page 3.
            repository.getPetitionUsers(SubRX { result, error ->
                viewState.setLoading(false)
                if (result == null) {
                    // Failure puts the loader back to Hidden so a later call can retry.
                    resetLoader(AnswerStatus.Hidden)
                    error.logStackTrace()
                    return@SubRX
                }
                this.petitionUsersResponse = result

                result?.data?.forEachIndexed { i, user ->
                    listItems.add(
                        index + i,
                        EntityDetailItem(typeItem = 6, user = user)
                    )
                }

                // The loader is looked up again because the inserted users moved it; if it is
                // gone, the list is not sent.
                val newIndex = listItems.indexOfFirst { it.typeItem == 7 }
                if (newIndex < 0) return@SubRX

                if (petitionUsersResponse?.isLast == false) {
                    (listItems[newIndex].item as PetitionsWidgetModel?)?.userListStatus = AnswerStatus.Hidden
                    viewState.updateItemView(listItems[newIndex], "USERS_LOADER_STATUS_CHANGED")
                    viewState.setData(listItems)

                } else {
                    listItems.removeAt(newIndex)
                    viewState.setData(listItems)
                    viewState.updateItemView(listItems[listItems.size - 2])
                }
                error.logStackTrace()
            }, it.id, (petitionUsersResponse?.currentPage ?: 2) + 1)
        }
    }
}
