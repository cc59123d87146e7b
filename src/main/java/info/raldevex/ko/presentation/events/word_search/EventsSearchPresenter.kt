/*
 * Runs the event search screen. With no text it loads the popular list, and with text it searches,
 * taking page one from EventsSearchCache when a non-empty result is stored there. Repository
 * replies go through requestToRepository, which replaces the list on page one, appends later
 * pages, logs statistics and saves non-empty text results to history. The isPopular flag is set at
 * the start of every search and decides how page one is shown and what back does.
 */
package info.raldevex.ko.presentation.events.word_search

import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.math.max

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class EventsSearchPresenter @Inject constructor(
        private val eventsRepository: IEventsRepository
) : AEventsPresenter<IEventsSearchView>(eventsRepository) {
    /**
     * True while the list comes from a search with no text; read by onBackPressed and isPopular,
     * and passed to the view with page-one results.
     */
    private val isPopular = AtomicBoolean(false)

    private val statAttr = StatAttr().put("источник", "Страница поиска. Список")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // History goes to the view before the first, textless search starts.
        applyHistoryText()
        search()
    }

    /**
     * In popular mode back leaves the screen; otherwise it resets the search line, scrolls to the
     * top and reloads the popular list.
     */
    fun onBackPressed() {
        if (isPopular.get()) {
            viewState.toBack()
        } else {
            viewState.displayInactiveSearchLine()
            viewState.scrollUp()
            search()
        }
    }

    /**
     * Первая страница поиска по тексту берётся из кэша, если он есть
     */
    fun search(page: Int = 1, search: String? = null, isRefresh: Boolean = false) {
        viewState.wait(true)
        isPopular.set(search == null)
        if (isPopular.get()) {
            applyHistoryText()
        }
        // A refresh always asks the repository, and the check below then only adds a cached page
        // one if one exists, so no second request is made. Example: search(1, "jazz") with a
        // stored non-empty result shows it at once, clears wait and makes no request; search(2,
        // "jazz") always goes to the repository.
        if (isRefresh) requestToRepository(page, search)
        if (search == null || page != 1 || !trySetCacheSearch(search)) {
            if (!isRefresh) requestToRepository(page, search)
        } else {
            isPopular.set(false)
            viewState.wait(false)
        }
    }

    fun cleanHistoryText() {
        EventsSearchCache.cleanHistoryText()
        applyHistoryText()
    }

    fun isPopular(): Boolean {
        return isPopular.get()
    }

    /**
     * Only a non-null Follows reply logs the added or removed statistic, copies itsMe into the
     * event's liked flag and calls onSuccess; otherwise the event is left unchanged.
     */
    fun onLike(event: Event, onSuccess: () -> Unit) {
        eventsRepository.followStatus(
                SubRX<Follows>(
                        { follows, _ ->
                            if (follows != null) {
                                StatHelper.logStat(
                                        if (follows.itsMe)
                                            "Избранное. Добавил событие в раздел МП "
                                        else
                                            "Избранное. Удалил событие из раздела МП ",
                                        statAttr
                                )
                                event.isLiked = follows.itsMe
                                onSuccess.invoke()
                            }
                        }
                ), event, true
        )
    }

    /**
     * Every reply clears the wait state. Statistics are logged only for text searches, and on
     * error the view gets the result of errorProcessing.
     */
    private fun requestToRepository(page: Int, search: String?) {
        eventsRepository.loadSearchEvents(SubRX<Events>(
                { events, error ->
                    viewState.wait(false)
                    if (events != null) {
                        search?.also {
                            StatHelper.logStat(
                                    if (events.data.isNotEmpty()) "Событие успешно нашлось(М)" else "Событие не обнаружено в поиске (М)",
                                    StatAttr().put("текст", search)
                            )
                        }
                        addEvents(page, events)
                        setHistory(search, events, page)
                    }
                    error?.also {
                        viewState.showError(errorProcessing(it))
                        // The retry repeats the failed query and page.
                        retry(it) { this@EventsSearchPresenter.search(page, search) }
                    }
                }
        ), search, page
        )
    }

    private fun addEvents(page: Int, events: Events) {
        if (page == 1) {
            viewState.setSearchEvents(isPopular.get(), events)
        } else {
            viewState.addEvents(events)
        }
    }

    /**
     * Shows at most the last five entries: with 8 stored it takes subList(3, 8), with 2 it takes
     * subList(0, 2).
     */
    private fun applyHistoryText() {
        val history = EventsSearchCache.history
        viewState.setHistorySearch(
                history.subList(
                        max(0, history.size - 5),
                        history.size)
        )
    }

    /**
     * Returns true only when a cached entry for this text exists and holds events; those are shown
     * as a non-popular page one.
     */
    private fun trySetCacheSearch(search: String): Boolean {
        EventsSearchCache.getSearch(search)?.events()?.run {
            if (data.isNotEmpty()) {
                viewState.setSearchEvents(false, this)
                return true
            }
        }
        return false
    }

    /**
     * Only text searches that found events are stored, together with their page.
     */
    private fun setHistory(searchText: String? = null, events: Events, page: Int) {
        if (events.data.isNotEmpty() && searchText != null)
            EventsSearchCache.addHistorySearch(searchText, events, page)
    }
}
