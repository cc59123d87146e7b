/*
 * Loads a question by id through organizationRepository, caches it in question and turns it into
 * listItems: a type 1 header followed by comment rows, pushed to the view with setData. refresh
 * empties the list and reloads the cached question. Sending a comment goes through the base
 * presenter, and onCommentCreated patches the header locally. Rating an answer makes its own
 * repository call and hides the evaluation view on success.
 */
package info.raldevex.ko.presentation.main.proposals.question

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import soft.eac.appmvptemplate.common.rx.SubRX
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class QuestionDetailPresenter @Inject constructor(
    val organizationRepository: IOrganizationRepository,
    likesRepository: ILikesRepository,
    commentsRepository: ICommentsRepository)
    : ABaseCommentsPresenter<QuestionOrganization, EntityDetailItem<QuestionOrganization>, IQuestionDetailView<QuestionOrganization>>
        (likesRepository, commentsRepository) {

    /**
     * This is the last loaded question. refresh, sendComment, onCommentCreated and the rating call
     * all need it and do nothing while it is null.
     */
    var question: QuestionOrganization? = null

    fun loadQuestionDetail(questionId: Int, itsMe: Boolean) {
        viewState.showLoadingProgress(true)
        load(questionId, itsMe)
    }

    fun refresh() {
        // fillView appends to listItems, so the list is emptied first. Without this, the header
        // and comments would be added a second time.
        listItems = arrayListOf()

        if (question == null) {
            viewState.stopRefreshing()

            return
        }

        // Reuses the cached author's itsMe, or false when there is no author.
        question?.let { loadQuestionDetail(it.id, it.author?.itsMe ?: false) }
    }

    private fun load(questionId: Int, itsMe: Boolean) {
        val subscriber = SubRX<QuestionOrganization> { question, error ->
            question?.let {
                // The caller's itsMe overrides whatever the response carries. Errors are logged
                // and reported below.
                this.question = it

                this.question?.author?.itsMe = itsMe

                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)

                this.question?.let {
                    // The comment input is only ever hidden here, never shown again.
                    if (it.directLine != null)
                        viewState.showCommentInput(false)
                }

                fillView()
            }
            error?.let {
                it.logStackTrace()
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                viewState.showError(errorProcessing(it))
            }
        }

        organizationRepository.getQuestionDetail(subscriber, questionId)
    }

    // Item types: 1 - question, 2 - comment, 3 - comment of a highlighted author
    private fun fillView() {
        viewState.stopRefreshing()

        // The question header always comes first in the list.
        listItems.add(EntityDetailItem(1, question))

        var rateHasBeenGiven = false
        // The evaluation view is shown only when the status id is 3 and there is no direct line.
        question?.let { rateHasBeenGiven = it.status?.id == 3 && it.directLine == null}
        viewState.showEvaluationView(rateHasBeenGiven)

        question?.comments?.forEach {

            // Comments without an author are dropped, and no comments are listed for direct-line
            // questions.
            it.author?.let { author ->
                if (question?.directLine == null) {
                    val typeItem = if (author.isHighlighted) 3
                    else 2

                    listItems.add(EntityDetailItem(typeItem, comment = it))
                }
            }
        }

        viewState.setData(listItems)
    }

    fun sendComment(commentText: String) {
        question?.let {
            onSendCommentClicked(
                it.id,
                CommentableType.Question,
                commentText
            )
        }
    }

    override fun mapCommentItem(
        typeItem: Int,
        comment: Comment
    ): EntityDetailItem<QuestionOrganization> {
        // Comment items carry no question entity.
        return EntityDetailItem(typeItem, comment = comment)
    }

    override fun onCommentCreated() {
        question?.let {
            // The count is raised locally instead of reloading, and the header item is redrawn so
            // its comment title and margin match.
            it.commentsCount++

            viewState.updateItemView(EntityDetailItem(1, question))
        }
    }

    fun sendRatingForResponseOfAdministration(evaluation: Int) {
        question?.let {
            // The lambda's question parameter shadows the field. Progress is hidden on both
            // outcomes, and the evaluation view is hidden only on success.
            val subscriber = SubRX<QuestionOrganization> {
                question,
                error ->
                viewState.showLoadingProgress(false)

                question?.let { viewState.showEvaluationView(false) }

                error?.let {
                    it.logStackTrace()
                    errorProcessing(it)
                }
            }

            viewState.showLoadingProgress(true)

            organizationRepository.rateQuestion(subscriber, it.id, evaluation)
        }
    }
}
