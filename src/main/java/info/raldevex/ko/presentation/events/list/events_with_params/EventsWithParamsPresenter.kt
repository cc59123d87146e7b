/*
 * Loads events page by page for the list with parameters and handles likes. Before the first load,
 * the fragment sets tags, isResort and filterDate. Resort mode calls a separate repository method
 * that gets only the page. Both load paths end in onEventsLoad, which hides the wait state,
 * replaces or appends the list and returns any error so the load is retried with the same
 * arguments.
 */
package info.raldevex.ko.presentation.events.list.events_with_params

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class EventsWithParamsPresenter @Inject constructor(private val eventsRepository: IEventsRepository) : AEventsPresenter<IEventsWithParams>(eventsRepository) {

    var tags: List<String>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEventsByType()
    }

    var isResort: Boolean = false
    var filterDate:String? = null


    fun onLike(event: Event, onSuccess: () -> Unit) {
        // On a non-null response, the event's liked state is set from itsMe and the card's
        // callback runs. A null response changes nothing.
        eventsRepository.followStatus(SubRX<Follows> { follows, _ ->
            if (follows != null) {
                event.isLiked = follows.itsMe

                onSuccess.invoke()
            }
        }, event, true)
    }

    fun loadEventsByType(page: Int = 1, update: Boolean = false) {
        // The wait indicator is turned on here and turned off in onEventsLoad, on success or on
        // error.
        viewState.wait(true)

        if (isResort) {
            // Resort loading ignores update, tags and filterDate.
            loadResortEvents(page)
        } else {
            loadEvents(page, update)
        }
    }

    private fun loadResortEvents(page: Int) {
        eventsRepository.loadResortEvents(SubRX { eventsResp, error ->
            onEventsLoad(eventsResp, error, page)?.let { err ->
                retry(err) {
                    loadResortEvents(page)
                }
            }
        }, page)
    }


    private fun loadEvents(page: Int, update: Boolean) {
        eventsRepository.loadEvents(SubRX { eventsResp, error ->
            onEventsLoad(eventsResp, error, page)?.let { err ->
                retry(err) {
                    loadEvents(page, update)
                }
            }
        }, page, updateCache = update, tags = tags, filterDate = filterDate)
    }

    private fun onEventsLoad(eventsResp: Events?, error: Throwable?, page: Int): Throwable? {
        viewState.wait(false)

        eventsResp?.let {
            // Page 1 replaces the shown list; any later page, for example page 3 after page 2, is
            // appended.
            if (page == 1) {
                viewState.setEvents(it)
            } else {
                viewState.addEvents(it)
            }
        }

        return error
    }
}
