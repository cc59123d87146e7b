/*
 * Gives Moxy an IAnnouncementsListView$$State for the presenter, so its view calls pass through
 * that command queue.
 */
package info.raldevex.ko.presentation.organizations.announcements

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `AnnouncementListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView>  = `IAnnouncementsListView$$State`()
}
