/*
 * Declares the navigation calls of the organizations screen: the organization list, organization
 * detail, announcements and question creation.
 */
package info.raldevex.ko.presentation.organizations

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.presentation.common.MiscCreateQuestionFragment

import moxy.MvpView

interface IOrganizationView : MvpView {
    fun showOrganizations()
    /**
     * When omitted, both flags default to false.
     */
    fun showOrganizationDetail(organization: Organization, isCreateQuestion: Boolean = false, isNeedToScroll: Boolean = false)
    fun showAnnouncements(organizationId: Int)
    fun showAnnouncementDetail(announcement: Announcement, organizationId: Int)
    fun showCreateQuestion(creator: MiscCreateQuestionFragment.ICreator)
}
