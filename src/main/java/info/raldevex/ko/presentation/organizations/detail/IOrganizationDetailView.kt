/*
 * Declares the commands a presenter can send to the organization detail screen: the busy
 * indicator, the organization, its comments and announcements, and the outcome of posting or
 * updating a comment.
 */
package info.raldevex.ko.presentation.organizations.detail

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.work_map.Comment
import moxy.MvpView

interface IOrganizationDetailView: MvpView {

    fun wait(state: Boolean)

    fun setComments(comments: List<Comment>)

    fun setAnnouncements(announcements: List<Announcement>)

    fun setOrganization(organization: Organization)

    fun update(comment: Comment)

    fun onCommentError(error: String)

    fun onCommentSuccess(comment: Comment)
}
