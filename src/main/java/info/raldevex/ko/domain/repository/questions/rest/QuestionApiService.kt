/*
 * Retrofit declarations for the question endpoints. Each call returns an RxJava Single that emits
 * one parsed reply or an error. Path segments come from the ids, and query parameters whose value
 * is null are left out of the URL by Retrofit.
 */
package info.raldevex.ko.domain.repository.questions.rest

import com.google.gson.JsonObject

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions
import info.raldevex.ko.data.model.rest.directLine.QuestionsIds
import info.raldevex.ko.data.model.rest.directLine.Response

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QuestionApiService {

    @GET("v3/questions/{questionId}")
    fun getCommonQuestion(
        @Path("questionId") questionId: Int
    ): Single<CommonQuestion>

    /**
     * latestDate is always required. search, city_id and view are optional and are sent only when
     * given a non-null value.
     */
    @GET("v3/directline/{id}")
    fun getQuestions(
        @Path("id") directLineId: Int,
        @Query("offset") offset: Int,
        @Query("latestDate") date: String,
        @Query("search") search: String? = null,
        @Query("city_id") townId: Int? = null,
        @Query("view") viewType: String? = null
    ): Single<Questions>

    @GET("v3/directline/{lineId}/question/{questionId}/responses")
    fun getResponses(
        @Path("lineId") directLineId: Int,
        @Path("questionId") questionId: Int
    ): Single<List<Response>>

    @POST("v3/directline/{lineId}/question/{questionId}/like")
    fun like(
        @Path("lineId") directLineId: Int,
        @Path("questionId") questionId: Int
    ): Single<Question>

    /**
     * Returning Response<Void> discards the body and leaves the HTTP status for the caller to
     * check.
     */
    @POST("v3/directline/mark-viewed")
    fun sendViewedQuestion(
        @Body data: QuestionsIds
    ): Single<retrofit2.Response<Void>>

    @POST("v3/directline/{id}/question")
    fun sendQuestion(
        @Path("id") directLineId: Int,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Single<JsonObject>

}
