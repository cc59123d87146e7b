/*
 * Adapts the organization contract to the Retrofit service by shaping arguments into query strings
 * and request bodies. Reads pass straight through. Write calls build a fresh mutable map on each
 * call and add optional keys only when they hold a value, so a zero parent or an empty image list
 * is never sent.
 */
package info.raldevex.ko.domain.repository.organizations.rest

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.data.model.rest.work_map.Comment
import info.raldevex.ko.presentation.common.create.question.Question

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class OrganizationsRestApi(
    client: IRestClient
) : ABaseRestApi<OrganizationsApiService>(client), IOrganizationsRestApi {
    /**
     * For category ids 3, 15 and 42, the id list prints as [3, 15, 42] and the regex strips the
     * brackets and spaces, giving 3,15,42. A null or empty list yields null, so no categories
     * parameter is sent.
     */
    override fun loadOrganizations(
        page: Int,
        categories: List<Category>?,
        search: String?,
        useful: Boolean
    ): Single<Organizations> = api.loadOrganizations(
        page,
        // Comma-separated category ids without brackets and spaces
        if (categories == null || categories.isEmpty()) null else categories
            .map { it.id }
            .toString()
            .replace("[\\[\\] ]+".toRegex(), ""),
        search,
        useful
    )

    override fun loadOrganization(
        organizationId: Int
    ): Single<Organization> = api.loadOrganization(organizationId)

    override fun getQuestionDetail(
        questionId: Int
    ): Single<QuestionOrganization> = api.getQuestionDetail(questionId)

    override fun loadAnnouncements(
        organizationId: Int
    ): Single<Announcements> = api.loadAnnouncements(organizationId)

    override fun likesOrganization(
        organizationId: Int,
        state: Boolean
    ): Single<LikesTotal> = api.likeOrganization(organizationId, mutableMapOf<String, String>().apply {
        // true maps to 2 and false maps to 1; the value is sent as a string.
        this["like"] = "${if (state) 2 else 1}"
    })

    override fun likeComment(
        commentId: Int,
        state: Boolean
    ): Single<LikesTotal> = api.likeComment(commentId, mutableMapOf<String, String>().apply {
        this["like"] = "${if (state) 2 else 1}"
    })

    override fun comment(
        message: String,
        organizationId: Int,
        parentId: Int
    ): Single<Comment> = api.comment(organizationId, mutableMapOf<String, Any>().apply {
        this["message"] = message
        // Zero marks a top-level comment, so parent_id is added only for a non-zero id.
        if (parentId != 0)
            this["parent_id"] = parentId
    })

    override fun loadComments(
        commentId: Int
    ): Single<List<Comment>> = api.loadComments(commentId)

    override fun createQuestion(
        organizationId: Int,
        message: String,
        images: List<String>
    ): Single<Question> = api.createQuestion(organizationId, mutableMapOf<String, Any>().apply {
        this["content"] = message
        // Each image string becomes an object with a single original key, so ["a.jpg"] becomes
        // [{original: a.jpg}]. When there are no images, the key is left out.
        val list = images.map { hashMapOf("original" to it) }
        if (list.isNotEmpty()) {
            this["images"] = list
        }
    })

    override fun rateQuestion(
        questionId: Int,
        rating: Int
    ): Single<QuestionOrganization> = api.rateQuestion(questionId, mutableMapOf<String, Any>().apply {
        // The rating is sent as a number, not converted to a string.
        this["rating"] = rating
    })
}
