package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.SearchData

/**
 * Navigation and toolbar contract used by the direct-line fragments to switch screens, share
 * search state and toggle menu items; DirectLineActivity implements it.
 */
interface DirectLineRouter {
    fun goToQuestion(question: Question)
    fun goToQuestion(commonQuestion: CommonQuestion)
    fun goToQuestion(questionId: Int)
    fun goToSearchQuestions()
    /**
     * isThrough defaults to false when callers omit it.
     */
    fun goToCreateQuestion(isThrough: Boolean = false)
    fun goToQuestionsList()
    fun setSearchData(searchData: SearchData?)
    fun getSearchData(): SearchData?
    fun showMenuItem(id: Int, visible: Boolean)
}
