/*
 * Gives Moxy the view state for AuthPagePresenter; each getViewState call builds a new
 * IAuthPageView$$State.
 */
package info.raldevex.ko.presentation.auth.authphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPagePresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return (`IAuthPageView$$State`())
    }
}
