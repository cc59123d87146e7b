/*
 * Loads event pages for the current tags and pushes them to the view state. Page 1 replaces the
 * list and later pages are appended. On failure, the base class retry gets a lambda that repeats
 * the same request.
 */
package info.raldevex.ko.presentation.events.list.tags

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class TagEventsPresenter @Inject constructor(private val eventsRepository: IEventsRepository) :
    AEventsPresenter<ITagEvents>(eventsRepository) {

    var tags: List<String>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEvents()
    }

    fun loadEvents(page: Int = 1, update: Boolean = false) {
        viewState.wait(true)

        eventsRepository.loadEvents(SubRX({ events, subThrowable ->
            viewState.wait(false)

            events?.let {
                if (page == 1) {
                    viewState.setEvents(it)
                } else {
                    viewState.addEvents(it)
                }
            }

            // events and subThrowable are checked separately, so a callback carrying both shows
            // the data and also retries.
            subThrowable?.let {
                retry(subThrowable) { loadEvents(page, update) }
            }
        }), page = page, tags = tags)
    }
}
