/*
 * Loads and updates what QuestionDetailFragment shows, calling QuestionRepository and sending
 * results to the view through viewState. The loading methods turn the loading indicator on, then
 * on success turn it off and push the data; on failure they give the error to retry along with a
 * lambda that repeats the same call. The like methods log a stat, send the like, copy the returned
 * counts into the object they were given and push it back through initQuestion.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.domain.repository.questions.QuestionRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class QuestionDetailPresenter
@Inject constructor(private val repository: QuestionRepository) : ABasePresenter<IQuestionDetailView>() {

    fun loadResponses(directLine: DirectLine, question: Question) {
        viewState.loading(true)
        // The callback acts on a list or on a throwable; if both are null, nothing happens and
        // loading stays on.
        repository.getResponses(SubRX { responseList, throwable ->
            when {
                responseList != null -> {
                    viewState.loading(false)
                    viewState.initResponses(responseList)
                }
                // Loading is not turned off on failure, so the indicator stays on while the call
                // is repeated.
                throwable != null -> retry(throwable) { loadResponses(directLine, question) }
            }
        }, directLine.id, question.id)
    }

    fun onLike(directLine: DirectLine, question: Question) {
        // The stat uses the state before the tap, so isOwnLike true means this tap removes the
        // like.
        sendLikeStats(question.isOwnLike, question.id)
        repository.like(SubRX { result, throwable ->
            when {
                result != null -> {
                    // This changes the object the fragment holds, so its cached question keeps the
                    // new counts; on failure the error is only logged and the view is unchanged.
                    question.apply {
                        likes = result.likes
                        isOwnLike = result.isOwnLike
                    }
                    viewState.initQuestion(question)
                }
                throwable != null -> logStackTrace(throwable)
            }
        }, directLine.id, question.id)
    }

    fun onLike(directLine: DirectLine, commonQuestion: CommonQuestion) {
        sendLikeStats(commonQuestion.isOwnLike, commonQuestion.id)
        repository.like(SubRX { result, throwable ->
            when {
                result != null -> {
                    commonQuestion.apply {
                        likes = result.likes
                        isOwnLike = result.isOwnLike
                    }
                    viewState.initQuestion(commonQuestion)
                }
                throwable != null -> logStackTrace(throwable)
            }
        }, directLine.id, commonQuestion.id)
    }

    private fun sendLikeStats(isOwnLike: Boolean, questionId: Int) {
        // Removing a like and adding one log different event names, each with the question id as
        // an attribute.
        if (isOwnLike) {
            StatHelper.logStat("Снятие лайка к вопросу прямой линии (М)", StatAttr().put("ID вопроса", questionId))
        } else {
            StatHelper.logStat("Лайк вопроса к прямой линии (М)", StatAttr().put("ID вопроса", questionId))
        }
    }

    // Serves the id-only path, where the fragment has no question data of its own.
    fun initQuestion(questionId: Int) {
        viewState.loading(true)
        repository.getCommonQuestion(SubRX { question, throwable ->
            when {
                question != null -> {
                    viewState.loading(false)
                    viewState.initQuestion(question)
                }
                throwable != null -> retry(throwable) { initQuestion(questionId) }
            }
        }, questionId)
    }
}
