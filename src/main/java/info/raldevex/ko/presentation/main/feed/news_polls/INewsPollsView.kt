/*
 * View contract the presenter calls to show news, or polls when flagged.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import moxy.MvpView

interface INewsPollsView : MvpView {

    fun showNewsAndPolls(isPollsPage: Boolean = false)

}
