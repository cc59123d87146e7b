package info.raldevex.ko.presentation.design.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewStateProvider для MenuPresenter, Moxy ищет его по имени класса
 */
class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new IMenuView$$State on every call, with nothing cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IMenuView$$State`()
}
