/*
 * Repository contract for organizations and their questions. Each method starts a request and
 * delivers its result to the given SubRX observer rather than returning it, so callers must supply
 * the observer that receives the result.
 */
package info.raldevex.ko.domain.repository.organizations

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization

import soft.eac.appmvptemplate.common.rx.SubRX

interface IOrganizationRepository {
    fun createQuestion(
        observer: SubRX<info.raldevex.ko.presentation.common.create.question.Question>,
        organizationId: Int,
        message: String,
        images: List<String>
    )

    fun getQuestionDetail(
        observer: SubRX<QuestionOrganization>,
        questionId: Int
    )

    fun likes(
        observer: SubRX<LikesTotal>,
        organization: Organization,
        state: Boolean
    )
    fun loadAnnouncements(
        observer: SubRX<Announcements>,
        organizationId: Int
    )
    fun loadOrganization(
        observer: SubRX<Organization>,
        organizationId: Int
    )

    /**
     * The defaults request the first page with no category filter, no search text and useful off.
     * The rest layer also treats an empty category list as no filter.
     */
    fun loadOrganizations(
        observer: SubRX<Organizations>,
        page: Int = 1,
        categories: List<Category>? = null,
        search: String? = null,
        useful: Boolean = false
    )

    fun rateQuestion(
        observer: SubRX<QuestionOrganization>,
        questionId: Int,
        rating: Int
    )
}
