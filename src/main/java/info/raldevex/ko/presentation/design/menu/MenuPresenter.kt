/*
 * Menu screen presenter: on first view attach it sends the profile name and photo and the active
 * buttons, then keeps listening on the shared event bus for debt label updates. Every result goes
 * to the view through viewState, and the event subscription lives in presenterScope.
 */
package info.raldevex.ko.presentation.design.menu

import info.raldevex.ko.app.event_bus.CommonEvent
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.domain.repository.menu.IMenuRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class MenuPresenter @Inject constructor(
    private val profileRepository: IProfileRepository,
    private val menuRepository: IMenuRepository
) : ABasePresenter<IMenuView>() {
    /**
     * Жизненый цикл
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadProfile()
        actualizeButtons()
        subscribeJkhEvent()
    }

    /**
     * Подписка на обновление лейбла jkh из разных источников
     */
    private fun subscribeJkhEvent() = presenterScope.launch {
        // collectLatest drops handling of an earlier update when a newer one arrives. Debt shows
        // only for a positive sum, so a zero or negative sum clears it.
        EventBus.events.filterIsInstance<CommonEvent.JkhDebtLabelUpdate>()
            .collectLatest {
                viewState.setJkhDebt(haveDebt = it.label.sum > 0L, immediately = it.sentFromJkh)
            }
    }

    private fun actualizeButtons() {
        val newState = menuRepository.loadActiveButtons()
        viewState.setButtons(newState)
    }

    private fun loadProfile() {
        // If the profile is null, all three fields are sent as empty strings and the call is still
        // made.
        viewState.setProfileData(
            imageUrl = profileRepository.profileWithoutRest?.photoPreview ?: "",
            name = profileRepository.profileWithoutRest?.firstName ?: "",
            surname = profileRepository.profileWithoutRest?.lastName ?: ""
        )
    }
}
