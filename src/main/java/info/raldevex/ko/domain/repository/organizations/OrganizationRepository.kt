/*
 * Implements the organization repository on top of the organizations REST API. Each method takes
 * the matching Single from rest and passes it, with the caller's observer, to standardIO, so the
 * repository holds no state of its own and results reach the observer. Default argument values
 * come from the interface, because an override cannot redeclare them.
 */
package info.raldevex.ko.domain.repository.organizations

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class OrganizationRepository(
    private val rest: IOrganizationsRestApi
) : BaseRepository(), IOrganizationRepository {
    /**
     * Parameters pass through unchanged; the rest implementation turns the category list into the
     * query string.
     */
    override fun loadOrganizations(
        observer: SubRX<Organizations>,
        page: Int,
        categories: List<Category>?,
        search: String?,
        useful: Boolean
    ) = rest.loadOrganizations(page, categories, search, useful).standardIO(observer)

    override fun loadOrganization(
        observer: SubRX<Organization>,
        organizationId: Int
    ) = rest.loadOrganization(organizationId).standardIO(observer)

    override fun getQuestionDetail(
        observer: SubRX<QuestionOrganization>,
        questionId: Int
    ) = rest.getQuestionDetail(questionId).standardIO(observer)

    override fun loadAnnouncements(
        observer: SubRX<Announcements>,
        organizationId: Int
    ) = rest.loadAnnouncements(organizationId).standardIO(observer)

    /**
     * Only the organization's id is sent. The rest layer maps state to a like value, true to 2 and
     * false to 1.
     */
    override fun likes(
        observer: SubRX<LikesTotal>,
        organization: Organization,
        state: Boolean
    ) = rest.likesOrganization(organization.id, state).standardIO(observer)

    /**
     * Image strings are forwarded as given; the rest layer wraps each one in an object under the
     * key original.
     */
    override fun createQuestion(
        observer: SubRX<info.raldevex.ko.presentation.common.create.question.Question>,
        organizationId: Int,
        message: String,
        images: List<String>
    ) = rest.createQuestion(organizationId, message, images).standardIO(observer)

    override fun rateQuestion(
        observer: SubRX<QuestionOrganization>,
        questionId: Int,
        rating: Int
    ) = rest.rateQuestion(questionId, rating).standardIO(observer)

}
