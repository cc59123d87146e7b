/*
 * Supplies the presenter's view state, an IEntityItemDetailView$$State typed to Announcement,
 * which Moxy uses to hold view commands and replay them to the attached view.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.presentation.main.feed.`IEntityItemDetailView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AnnouncementDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `IEntityItemDetailView$$State`<Announcement>()
}
