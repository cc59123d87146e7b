package info.raldevex.ko.presentation.events.list.more

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class MoreEventsPresenter @Inject constructor(
    private val eventsRepository: IEventsRepository
) : AEventsPresenter<IMoreEvents>(eventsRepository) {
    var tags: List<String>? = null

    /**
     * Loads only on the first attach, not on later reattachments.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEvents()
    }

    /**
     * wait(false) runs on both success and error. A successful page 1 replaces the list; any other
     * page is appended. An error retries the same page.
     */
    fun loadEvents(page: Int = 1) {
        viewState.wait(true)
        eventsRepository.loadEvents(SubRX({ eventsModel, error ->
            viewState.wait(false)
            eventsModel?.let {
                if (page == 1)
                    viewState.setEvents(it)
                else
                    viewState.addEvents(it)
            }
            error?.let { retry(it) { loadEvents(page) } }
        }), page, showLoading = true, tags = tags)
    }
}
