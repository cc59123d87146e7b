/*
 * Loads tags and sends the chosen tag ids through the events repository, and reports to the view
 * through Moxy's viewState. Each request shows the loader first and hides it in the callback,
 * before it delivers the result or an error message. A load starts on the first view attach.
 */
package info.raldevex.ko.presentation.events.tags_search

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class EventsTagsPresenter @Inject constructor(private val eventsRepository: IEventsRepository)
    : ABasePresenter<IEventsTagsView>() {

    var isFavoriteTags = false

    override fun onFirstViewAttach() {
        loadTags()
    }

    fun loadTags() {
        viewState.showLoader(true)
        // isFavoriteTags goes in as the repository's second argument; if both response and error
        // are null, only the loader is hidden.
        eventsRepository.loadTags(SubRX { response, error ->
            viewState.showLoader(false)
            if (response != null) {
                viewState.setTags(response)
            } else if (error != null) {
                error.logStackTrace()
                viewState.showError(ErrorProcessor.getMessage(error))
            }
        }, isFavoriteTags)
    }

    fun sendTags(tagsIds: List<Int>) {
        viewState.showLoader(true)

        // The response is ignored; a null error counts as success and closes the screen.
        eventsRepository.sendTags(SubRX { _, error ->
            viewState.showLoader(false)
            if (error != null) {
                error.logStackTrace()
                viewState.showError(ErrorProcessor.getMessage(error))
            } else {
                viewState.closeScreen()
            }
        }, tagsIds)
    }
}
