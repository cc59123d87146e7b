/*
 * Loads the user's liked events page by page and handles like toggles from the list. Each load
 * shows the wait state, then on success replaces the list for page 0 or appends later pages. A
 * successful like change updates the event, runs the caller's callback and reloads from page 0.
 */
package info.raldevex.ko.presentation.events.liked_events

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class LikedEventsPresenter @Inject constructor(
    private val eventsRepository: IEventsRepository
) : AEventsPresenter<ILikedEventsView>(eventsRepository) {

    private val statAttr = StatAttr().put("источник", "Избранные события. Список")


    /**
     * Both outcomes set the dislike flag and reload; itsMe from the response becomes the event's
     * liked state and picks which stat message is logged.
     */
    val onLikeCLick: (event: Event, onSuccess: () -> Unit) -> Unit = { event, onSuccess ->
        repository.followStatus(SubRX<Follows> { follows, e ->
            follows?.run {
                LikedEventsFragment.hasDislikeEvent = true
                StatHelper.logStat(
                    if (itsMe) "Избранное. Добавил событие в раздел МП "
                    else "Избранное. Удалил событие из раздела МП ", statAttr
                )

                event.isLiked = this.itsMe
                onSuccess()
                loadLikedEvents()
            }
            // Runs after a success as well, so the call has to accept a null error.
            e.logStackTrace()
        }, event, true)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLikedEvents()
    }

    fun loadLikedEvents(page: Int = 0) {
        // wait(false) is sent first inside the callback, so the wait state ends on success and
        // failure alike.
        viewState.wait(true)
        eventsRepository
            .loadEvents(
                SubRX<Events> { events, e ->
                    viewState.wait(false)
                    events?.run {
                        when (page) {
                            0 -> viewState.setEvents(this)

                            else -> viewState.addEvents(this)
                        }
                    }

                    // Retry reloads the same page, so a failed page 3 is appended again rather
                    // than replacing the list.
                    e?.retry { loadLikedEvents(page) }
                },
                page,
                null,
                null,
                null,
                true,
                null,
                true
            )
    }
}
