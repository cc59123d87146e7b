/*
 * Retrofit service that describes the organization endpoints, which use the authorities path
 * segment for organizations. OrganizationsRestApi builds the query values and bodies and calls
 * this service through api. Write calls take a generic map that the configured converter
 * serializes as the request body.
 */
package info.raldevex.ko.domain.repository.organizations.rest

import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.data.model.rest.work_map.Comment
import info.raldevex.ko.presentation.common.create.question.Question

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrganizationsApiService {

    /**
     * JvmSuppressWildcards keeps the value type as plain Any rather than a wildcard, so Retrofit
     * can choose a converter for the map body.
     */
    @POST("v4/authorities/{id}/questions")
    fun createQuestion(
        @Path("id") organizationId: Int,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Single<Question>

    @GET("v4/questions/{id}")
    fun getQuestionDetail(
        @Path("id") questionId: Int
    ): Single<QuestionOrganization>

    /**
     * The body carries a single like entry whose value is 2 or 1 as a string.
     */
    @POST("v4/comments/{id}/like")
    fun likeComment(
        @Path("id") commentId: Int,
        @Body map: Map<String, String>
    ): Single<LikesTotal>

    @POST("v4/authorities/{id}/like")
    fun likeOrganization(
        @Path("id") organizationId: Int,
        @Body map: Map<String, String>
    ): Single<LikesTotal>

    @GET("v4/authorities/{id}/announcements")
    fun loadAnnouncements(
        @Path("id") organizationId: Int
    ): Single<Announcements>

    @GET("v4/authorities/{id}")
    fun loadOrganization(
        @Path("id") organizationId: Int
    ): Single<Organization>

    /**
     * categoryIds is a comma-separated id string. Retrofit omits a query parameter whose value is
     * null, so null categories or a null search send no filter.
     */
    @GET("v4/authorities")
    fun loadOrganizations(
        @Query("page") page: Int,
        @Query("categories") categoryIds: String?,
        @Query("search") search: String?,
        @Query("useful") useful: Boolean
    ): Single<Organizations>

    @POST("/api/v4/questions/{id}/rating")
    fun rateQuestion(
        @Path("id") questionId: Int,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Single<QuestionOrganization>

    @POST("v4/authorities/{id}/comments")
    fun comment(
        @Path("id") organizationId: Int,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Single<Comment>

    /**
     * Returns a plain list rather than a wrapper model.
     */
    @GET("v4/comments/{id}/sub")
    fun loadComments(
        @Path("id") commentId: Int
    ): Single<List<Comment>>
}
