/*
 * Loads the viewed events from the repository when the first view attaches, and again on each call
 * to loadEvents. The wait indicator is switched on before the request and off in the callback. A
 * result replaces the list, and an error is handed to retry with a lambda that reloads.
 */
package info.raldevex.ko.presentation.events.list.viewed

import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ViewedEventsPresenter @Inject
constructor(private val eventsRepository: IEventsRepository) : AEventsPresenter<IViewedEvents>(eventsRepository) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        this.loadEvents()
    }

    fun loadEvents() {
        viewState.wait(true)
        // The result and the error are checked separately, so the callback sets the list if a
        // result is present and retries if an error is present.
        eventsRepository.loadViewedEvents(SubRX<Events> { result, throwable ->
            viewState.wait(false)
            if (result != null) {
                viewState.setEvents(result)
            }

            if (throwable != null) {
                this@ViewedEventsPresenter
                    .retry(throwable) {
                        this@ViewedEventsPresenter.loadEvents()
                    }
            }

        })
    }
}
