/*
 * Declares what AnnouncementListPresenter may ask of its view: turn waiting on or off, replace the
 * list, update one announcement, or append a page.
 */
package info.raldevex.ko.presentation.organizations.announcements

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.presentation.common.moxymvp.IView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Makes AddToEndStrategy the default for these methods, so each call is queued and replayed to
 * re-attached views.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IAnnouncementsListView : IView {

    fun wait(state: Boolean)

    fun initAnnouncements(announcements: Announcements)

    fun updateAnnouncement(announcement: Announcement)

    fun appendAnnouncements(announcements: Announcements)
}
