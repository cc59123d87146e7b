/*
 * Gives Moxy the view state for PetitionDetailPresenter: a new IPetitionDetailView$$State typed to
 * PetitionsWidgetModel, which holds commands for attached views.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PetitionDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `IPetitionDetailView$$State`<PetitionsWidgetModel>()
}
