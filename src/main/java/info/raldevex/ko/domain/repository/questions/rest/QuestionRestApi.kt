/*
 * Wraps QuestionApiService, reached through the api property of ABaseRestApi, and shapes arguments
 * into the requests it needs. Both list methods share lastQueryDate. The first request, or any
 * request with a page below 1, stamps the current time there, and later pages reuse that stamp as
 * latestDate. sendQuestion builds the JSON body itself and reduces the reply to one string field.
 */
package info.raldevex.ko.domain.repository.questions.rest

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Questions
import info.raldevex.ko.data.model.rest.directLine.QuestionsIds
import info.raldevex.ko.data.model.rest.directLine.SearchData

import io.reactivex.rxjava3.core.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class QuestionRestApi @Inject constructor(client: IRestClient) :
    ABaseRestApi<QuestionApiService>(client) {

    /**
     * Formats the query date as text in the device's default time zone; Locale.US keeps the digits
     * in ASCII.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * Stays null until the first list request and is then shared by both list methods.
     */
    private var lastQueryDate: Date? = null

    fun getQuestions(
        directLineId: Int,
        page: Int,
        search: SearchData?
    ): Single<Questions> {
        // Example: first call with page 3 stores and sends the current time; a later page 2
        // resends that same time; page 0 stores a new time.
        val timeStamp = format.format(lastQueryDate?.let {
            if (page < 1) Date().also { date -> lastQueryDate = date } else it
        } ?: Date().apply { lastQueryDate = this })
        // With no search, only the id, offset and date are sent. With a town, its id goes as
        // city_id next to the search text. Without a town, only the text is added.
        return when (search) {
            null -> {
                api.getQuestions(
                    directLineId = directLineId,
                    offset = page,
                    date = timeStamp
                )
            }
            else -> {
                search.town?.let {
                    api.getQuestions(
                        directLineId = directLineId,
                        offset = page,
                        date = timeStamp,
                        search = search.search,
                        townId = it.id
                    )
                } ?: api.getQuestions(
                    directLineId = directLineId,
                    offset = page,
                    date = timeStamp,
                    search = search.search
                )

            }
        }
    }

    fun getQueryViewQuestions(
        directLineId: Int,
        page: Int,
        isViewed: Boolean
    ): Single<Questions> {
        // Uses the same anchoring as getQuestions, so a page 0 here also resets the date that
        // getQuestions will use.
        val timeStamp = format.format(lastQueryDate?.let {
            if (page < 1) Date().also { date -> lastQueryDate = date } else it
        } ?: Date().apply { lastQueryDate = this })
        // The view query takes "viewed" or "not-viewed".
        val viewType = if (isViewed) "viewed" else "not-viewed"
        return api.getQuestions(
            directLineId = directLineId,
            offset = page,
            date = timeStamp,
            viewType = viewType
        )
    }

    fun getResponses(
        directLineId: Int,
        questionId: Int
    ) = api.getResponses(directLineId, questionId)

    fun sendViewedQuestion(questionIdList: QuestionsIds): Single<retrofit2.Response<Void>> {
        return api.sendViewedQuestion(questionIdList)
    }

    fun sendQuestion(directLineId: Int, message: String, houseGuid: String): Single<String> {
        // The body carries two keys, message and houseguid.
        return api.sendQuestion(directLineId, hashMapOf("message" to message, "houseguid" to houseGuid))
            .map {
                // If the reply has no message field, this call throws and the Single ends with an
                // error.
                it["message"].asString
            }
    }

    fun like(directLineId: Int, questionId: Int) = api.like(directLineId, questionId)

    fun getCommonQuestion(questionId: Int): Single<CommonQuestion> = api.getCommonQuestion(questionId)

}
