package info.raldevex.ko.presentation.direct_line

import android.os.Handler
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions
import info.raldevex.ko.data.model.rest.directLine.QuestionsIds
import info.raldevex.ko.data.model.rest.directLine.SearchData
import info.raldevex.ko.domain.repository.questions.QuestionRepository
import info.raldevex.ko.presentation.common.Accumulator
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@InjectViewState
class QuestionListPresenter @Inject constructor(private val repository: QuestionRepository) : ABasePresenter<IQuestionListView>() {
    var isNeedUpdate: Boolean = true

    var directLine: DirectLine? = null
    private var filtersCache: FilterButtons? = null
    private var isViewed: Boolean? = null
    private val isAttached: AtomicBoolean = AtomicBoolean()
    private val handler: Handler = Handler()
    private var accum: Accumulator? = null
    var searchData: SearchData? = null

    override fun attachView(view: IQuestionListView?) {
        isAttached.set(true)
        super.attachView(view)
    }

    override fun detachView(view: IQuestionListView?) {
        super.detachView(view)
        isAttached.set(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        directLine?.also { loadQuestions(it) }
    }

    private fun onQuestionResult(directLine: DirectLine, page: Int, isViewed: Boolean? = null): SubRX<Questions> {
        return SubRX { result, error ->
            viewState.wait(false)

            if (result != null) {
                val res = if (page < 1) {
                    if (isViewed == null || !isViewed) {
                        val filters = getFilterButton(directLine, result.unreadCount)
                        filtersCache = FilterButtons(filters, filtersCache?.selectedIndex ?: TAB_ALL_INDEX)
                        var unreadCount = result.unreadCount
                        // Counter shown in the tab title, decremented as soon as a question is displayed
                        var shownUnreadCount = result.unreadCount
                        if (unreadCount > 0) {
                            accum?.release()
                            val accum = Accumulator(App.timer,
                                    {
                                        shownUnreadCount--
                                        filters[TAB_NOT_VIEWED_INDEX].titleProvider?.invoke(unreadTitle(shownUnreadCount))
                                        filters[TAB_NOT_VIEWED_INDEX].title = unreadTitle(shownUnreadCount)
                                    },
                                    { list, onResult ->
                                        val ids = QuestionsIds(list)
                                        repository.sendViewedQuestion(SubRX { result, thr ->
                                            onResult.invoke(list, thr == null)
                                            if (result == true) {
                                                unreadCount -= list.size
                                                filters[TAB_NOT_VIEWED_INDEX].titleProvider?.invoke(unreadTitle(unreadCount))
                                                filters[TAB_NOT_VIEWED_INDEX].title = unreadTitle(unreadCount)
                                            }
                                            thr?.logStackTrace()
                                        }, ids)
                                    }
                            )
                            addQuestionToAccumulator(result, accum)
                            this.accum = accum
                        }
                    }

                    viewState.initQuestion(result)
                    filtersCache?.also { viewState.addFilters(it) }
                } else {
                    viewState.appendQuestion(result)
                }

                if (res != null) return@SubRX
            }

            error.retry { if (isAttached.get()) loadQuestions(directLine, page) }
        }
    }

    fun loadQuestions(directLine: DirectLine, page: Int = 0, isViewed: Boolean? = this.isViewed) {
        this.isViewed = isViewed
        viewState.wait(true)
        if (isViewed != null) {
            repository.getQueryViewQuestions(onQuestionResult(directLine, page, isViewed), directLine.id, page, isViewed)
        } else {
            repository.getQuestions(onQuestionResult(directLine, page), directLine.id, page, searchData)
        }
    }

    fun getFilterButton(directLine: DirectLine, unreadCount: Int): List<CustomToggleButtonGroup.Button> = listOf(
            CustomToggleButtonGroup.Button("Все", call = {
                filtersCache?.selectedIndex = TAB_ALL_INDEX
                loadQuestions(directLine, page = 0, isViewed = null)
            }),
            CustomToggleButtonGroup.Button("Прочитанные", call = {
                filtersCache?.selectedIndex = TAB_VIEWED_INDEX
                loadQuestions(directLine, page = 0, isViewed = true)
            }),
            CustomToggleButtonGroup.Button(unreadTitle(unreadCount), call = {
                filtersCache?.selectedIndex = TAB_NOT_VIEWED_INDEX
                loadQuestions(directLine, page = 0, isViewed = false)
            }))

    fun onLike(directLine: DirectLine, question: Question) {
        repository.like(SubRX { result, error ->
            if (result != null) {
                question.likes = result.likes
                question.isOwnLike = result.isOwnLike
                viewState.updateQuestion(question, "LIKE_STATUS_CHANGED")
                isNeedUpdate = true
            }
            error.retry { onLike(directLine, question) }
        }, directLine.id, question.id)
    }

    private fun addQuestionToAccumulator(result: Questions, accum: Accumulator) {
        result.data.forEach {
            if (!it.isViewed) {
                it.onShowed = accum.add
            }
        }
    }

    companion object {
        private const val TAB_ALL_INDEX = 0
        private const val TAB_VIEWED_INDEX = 1
        private const val TAB_NOT_VIEWED_INDEX = 2

        private fun unreadTitle(count: Int) = "Непрочитанные\n($count)"
    }
}
