/*
 * Loads favourite events from IEventsRepository one page at a time and pushes them to the view
 * state. Loading starts with page 1 when the first view attaches.
 */
package info.raldevex.ko.presentation.events.list.favorite

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class FavoriteEventsPresenter @Inject constructor(
        private val eventsRepository: IEventsRepository
) : AEventsPresenter<IFavoriteEvents>(eventsRepository) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEvents()
    }

    /**
     * Page 1 replaces the shown list. Any later page is appended. On error, retry repeats the
     * same page.
     */
    fun loadEvents(page: Int = 1) {
        // The wait indicator is switched on before the request and off in the callback, whether
        // data or an error came back.
        viewState.wait(true)
        eventsRepository.loadFavouriteEvents(SubRX { it, e ->
            viewState.wait(false)
            it?.let {
                if (page == 1) viewState.setEvents(it) else viewState.addEvents(it)
            }
            e?.let { retry(it) { loadEvents(page = page) } }
        }, page = page)
    }
}
