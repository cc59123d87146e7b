/*
 * RxJava contract for the organizations backend, covering organization lists and details,
 * announcements, likes, questions and comments. Each call returns a Single that emits one
 * response.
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

interface IOrganizationsRestApi {
    fun createQuestion(
        organizationId: Int,
        message: String,
        images: List<String>
    ): Single<Question>

    fun getQuestionDetail(
        questionId: Int
    ): Single<QuestionOrganization>

    /**
     * In the implementation, a state of true sends a like value of 2 and false sends 1.
     */
    fun likeComment(
        commentId: Int,
        state: Boolean
    ): Single<LikesTotal>

    fun likesOrganization(
        organizationId: Int,
        state: Boolean
    ): Single<LikesTotal>

    fun loadAnnouncements(
        organizationId: Int
    ): Single<Announcements>

    fun loadOrganization(
        organizationId: Int
    ): Single<Organization>

    fun loadOrganizations(
        page: Int = 1,
        categories: List<Category>? = null,
        search: String? = null,
        useful: Boolean = false
    ): Single<Organizations>

    fun rateQuestion(
        questionId: Int,
        rating: Int
    ): Single<QuestionOrganization>

    /**
     * A parentId of 0 means no parent: the implementation leaves parent_id out of the body, and
     * any other value makes the comment a reply.
     */
    fun comment(
        message: String,
        organizationId: Int,
        parentId: Int
    ): Single<Comment>

    /**
     * Loads the sub-comments of the given comment, as the sub path of the endpoint shows.
     */
    fun loadComments(
        commentId: Int
    ): Single<List<Comment>>

}
