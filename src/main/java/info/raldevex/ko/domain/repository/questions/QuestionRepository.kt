/*
 * Connects QuestionRestApi requests to SubRX observers through standardIO, so each method starts
 * one request and delivers its result or error to the given observer. Paging and timestamp
 * handling stay inside QuestionRestApi, so repeated calls here share its query-date state.
 */
package info.raldevex.ko.domain.repository.questions

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions
import info.raldevex.ko.data.model.rest.directLine.QuestionsIds
import info.raldevex.ko.data.model.rest.directLine.Response
import info.raldevex.ko.data.model.rest.directLine.SearchData
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.questions.rest.QuestionRestApi

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class QuestionRepository @Inject constructor(
    private val rest: QuestionRestApi
) : BaseRepository() {

    /**
     * offset defaults to 0, and QuestionRestApi treats any offset below 1 as a fresh first page,
     * which restamps its query date.
     */
    fun getQuestions(
        observer: SubRX<Questions>,
        directLineId: Int,
        offset: Int = 0,
        search: SearchData? = null
    ) {
        rest.getQuestions(directLineId, offset, search).standardIO(observer)
    }

    /**
     * Shares the query-date anchor with getQuestions, so switching between viewed filters and
     * plain lists keeps one timestamp until a page below 1 is requested.
     */
    fun getQueryViewQuestions(
        observer: SubRX<Questions>,
        directLineId: Int,
        offset: Int,
        isViewed: Boolean
    ) {
        rest.getQueryViewQuestions(directLineId, offset, isViewed).standardIO(observer)
    }

    fun getResponses(
        observer: SubRX<List<Response>>,
        directLineId: Int,
        questionId: Int
    ) {
        rest.getResponses(directLineId, questionId)
            .standardIO(observer)
    }

    fun sendQuestion(
        observer: SubRX<String>,
        directLineId: Int,
        message: String,
        houseGuid: String
    ) {
        // The observer receives only the message string pulled from the server's reply.
        rest.sendQuestion(directLineId, message, houseGuid).standardIO(observer)
    }

    fun sendViewedQuestion(observer: SubRX<Boolean>, questionIdList: QuestionsIds) {
        // The raw HTTP response is reduced to isSuccessful, so an error status reaches the
        // observer as false and not as an error, while a network failure still errors.
        rest.sendViewedQuestion(questionIdList).map { it.isSuccessful }.standardIO(observer)
    }

    fun like(observer: SubRX<Question>, directLineId: Int, questionId: Int) {
        rest.like(directLineId, questionId).standardIO(observer)
    }

    fun getCommonQuestion(observer: SubRX<CommonQuestion>, questionId: Int) {
        rest.getCommonQuestion(questionId).standardIO(observer)
    }
}
