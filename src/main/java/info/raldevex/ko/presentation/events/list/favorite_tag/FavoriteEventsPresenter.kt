/*
 * Loads favourite events page by page from IEventsRepository and pushes them to the view state,
 * starting with page 1 on first attach. Each request is bracketed by wait(true) and wait(false). A
 * failed page goes to retry with a lambda that repeats that same page.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class FavoriteEventsPresenter @Inject constructor(private val eventsRepository: IEventsRepository) :
    AEventsPresenter<IFavoriteEvents>(eventsRepository) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEvents()
    }

    /**
     * Page 1, the first page, replaces the shown list. Any later page is appended.
     */
    fun loadEvents(page: Int = 1) {
        viewState.wait(true)
        // wait(false) runs first in the callback, so the wait state ends on both success and
        // error.
        eventsRepository.loadFavouriteEvents(SubRX {
            v, e ->
            viewState.wait(false)
            v?.let { if (page == 1) viewState.setEvents(it) else viewState.addEvents(it) }
            // The lambda captures page, so retrying page 3 reloads page 3 instead of starting
            // over.
            e?.let { retry(it) { loadEvents(page) }}
        }, page)
    }
}
