/*
 * Shows the event search screen: a search field, a strip of past queries, and a results list that
 * holds either popular events or search matches. User input goes to EventsSearchPresenter, and the
 * presenter calls back through the IEventsSearchView methods to fill or switch the layout. Dagger
 * field-injects the presenter in inject(), and providePresenter hands that instance to Moxy, so
 * injection has to happen before Moxy asks for it. Paging reuses the base class's lastEvents and
 * requests its page plus one. The display* helpers toggle visibility so that one panel state shows
 * at a time.
 */
package info.raldevex.ko.presentation.events.word_search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.databinding.FragmentEventsSearchBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.setSystemBarPadding

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

class EventsSearchFragment :
    AEventsFragment<FragmentEventsSearchBinding>(FragmentEventsSearchBinding::class.java),
    IEventsSearchView {

    companion object {
        /**
         * The first of the two colours passed to bsvShapeSearch.setColors; white is always the
         * second.
         */
        val INACTIVE_COLOR_VALUE = Color.parseColor("#C3CCE1")
        val ACTIVE_COLOR_VALUE = Color.parseColor("#83B7EE")

        /**
         * Indices for vsvClearOrSearch.showViewIndex: the search icon shows while the field is
         * empty, and the clear icon shows once it has text.
         */
        const val INDEX_SEARCH_ICON = 0
        const val INDEX_CLEAN_ICON = 1

        /**
         * Minimum trimmed length for an IME search. "a" shows the not-found state without a
         * request, while " ab " trims to "ab" and is searched.
         */
        const val MIN_LENGTH_SEARCH = 2
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: EventsSearchPresenter

    private val binding: FragmentEventsSearchBinding
        get() = viewBinding as FragmentEventsSearchBinding

    @ProvidePresenter
    fun providePresenter(): EventsSearchPresenter {
        return presenter
    }

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as EventsActivity).hideToolbar()
        onSearchLineClick()
        displayActiveSearchLine()
        // The focus listener is registered in onSearchLineClick just above, so gaining focus here
        // also activates the field and opens the keyboard.
        binding.etSearch.requestFocus()

        binding.cvButtonBack.setOnClickListener {
            hideKeyboard()
            presenter.onBackPressed()
        }

        binding.fbUp.setOnClickListener { smoothScrollToPosition(0) }
        binding.bsvClearHistorySearch.setOnClickListener {
            presenter.cleanHistoryText()
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The insets are null before the view is attached, and that counts as the keyboard
                // being hidden. The dy != 0 check ignores scroll callbacks that have no vertical
                // movement.
                if (ViewCompat.getRootWindowInsets(view)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) == true && dy != 0
                ) {
                    hideKeyboard()
                }
            }
        })
    }

    override fun initEdgeToEdge(view: View) {
        binding.llSearchBar.setSystemBarPadding()
    }

    override fun showBtnUp(show: Boolean) {
        if (show) {
            binding.fbUp.show()
        } else {
            binding.fbUp.hide()
        }
    }

    override fun setSearchEvents(isPopular: Boolean, events: Events) {
        // An empty result skips setEvents, so the list keeps its old items but is hidden by
        // displaySearchNotFound.
        if (events.data.isEmpty()) {
            displaySearchNotFound()
            return
        }
        if (isPopular) {
            displayPopularEvents()
        } else {
            displaySearchEvents()
        }
        setEvents(events)
    }

    override fun addEvents(events: Events) {
        super.addEvents(events)
        // Each appended page switches to the search-results layout, hiding the popular header.
        displaySearchEvents()
    }

    /**
     * The stat name is chosen by presenter.isPopular() at click time. A null paymentType is logged
     * as an empty string.
     */
    private val onShowEvent: (Event) -> Unit = { event ->
        StatHelper.logStat(
            if (presenter.isPopular()) "Открытие карточки событий из раздела популярные (М)" else "Открытие карточки событий из поиска (М)",
            StatAttr()

                .put("ID события", event.id)
                .put("виды событий", event.paymentType?.shortName.orEmpty())

        )
    }

    override fun onEventDetail(): (Event) -> Unit {
        return onShowEvent
    }

    /**
     * Runs the search straight away with the stored text, without the MIN_LENGTH_SEARCH check used
     * by the IME action.
     */
    private val onHistoryClick: (String) -> Unit = { searchText: String ->
        hideKeyboard()
        binding.etSearch.setText(searchText, TextView.BufferType.EDITABLE)
        displayActiveSearchLine()
        presenter.search(search = searchText)
    }

    override fun setHistorySearch(search: List<EventsSearchCache.Search>) {
        // Returns before removeAllViews, so old items stay in the container, but the container is
        // hidden.
        if (search.isEmpty()) {
            binding.llHistoryContainer.visible(false)
            return
        }
        binding.flowContainer.removeAllViews()

        val context = binding.flowContainer.context

        // Each query is wrapped in a full-width FrameLayout before it is added to flowContainer.
        search.forEach { search ->
            binding.flowContainer.addView(
                FrameLayout(context).apply {
                    addView(
                        HistoryItemView(context).apply {
                            bind(
                                history = search.searchText,
                                onHistoryClick = onHistoryClick
                            )
                        }
                    )
                },
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            )
        }
        binding.llHistoryContainer.visible(true)
    }

    override fun scrollUp() {
        smoothScrollToPosition(0)
    }

    override fun hideKeyboard() {
        Tools.hideKeyboard(activity)
    }

    override fun onRefresh() {
        // An empty field sends search = null. Unlike the IME action, the text is not trimmed here.
        presenter.search(
            search = binding.etSearch.text.toString()
                .takeIf(String::isNotEmpty),
            isRefresh = true,
        )
    }

    override fun onScrollDown() {
        super.onScrollDown()
        if (presenter.isPopular()) {
            StatHelper.logStat("Скролл событий в поиске популярных (М)")
        }
        // No request is made until a first page has been loaded or once the last page is reached.
        // If page 2 is loaded, page 3 is requested with the current text.
        val events = lastEvents ?: return
        if (events.isLast) return
        presenter.search(
            page = events.page + 1,
            search = binding.etSearch.text.toString()
                .takeIf(String::isNotEmpty),
        )
    }

    override fun displayInactiveSearchLine() {
        binding.etSearch.isCursorVisible = false
        // Clearing the text also fires afterTextChanged, which sets the same search icon.
        binding.etSearch.text.clear()
        binding.bsvShapeSearch.setColors(colors = listOf(INACTIVE_COLOR_VALUE, Color.WHITE))
        binding.vsvClearOrSearch.showViewIndex = INDEX_SEARCH_ICON
    }

    override fun toBack() {
        (activity as ABaseActivity<*>).onBackPressed()
    }

    override fun provideOnShare(): (Event) -> Unit {
        // The chooser opens only when the presenter's callback delivers non-null data; otherwise
        // sharing does nothing.
        return { event ->
            presenter.onShare(event) { data ->
                if (data != null) {
                    showShareAppChooser(
                        uri = data.uri,
                        text = data.text,
                        link = data.link,
                        shareObject = data.event
                    )
                }
            }
        }
    }

    override fun provideOnLike(): (Event, onSuccess: () -> Unit) -> Unit {
        return { event, onSuccess ->
            presenter.onLike(event, onSuccess)
        }
    }

    private fun onSearchLineClick() {
        binding.etSearch.setOnClickListener { view ->
            displayActiveSearchLine()
            Tools.showKeyboard(view)
        }
        binding.etSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                displayActiveSearchLine()
                Tools.showKeyboard(view)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Logs a stat on every change once the text has 3 or more characters. Typing
                    // "abcd" logs at "abc" and again at "abcd", and pasted text logs once.
                    val index = if (it.isNotEmpty()) {
                        if (it.length >= 3) {
                            StatHelper.logStat(
                                "Поиск по ключевым словам (М)",
                                StatAttr().put("текст", s)
                            )
                        }
                        INDEX_CLEAN_ICON
                    } else {
                        INDEX_SEARCH_ICON
                    }
                    binding.vsvClearOrSearch.showViewIndex = index
                }
            }
        })
        // Returns true only when a search is launched. Empty or too-short input returns false, so
        // the IME's default handling still runs.
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = view.text.trim()
                if (text.isEmpty()) {
                    // Whitespace-only input is wiped, which also switches the icon back to search.
                    binding.etSearch.text.clear()
                } else if (text.length < MIN_LENGTH_SEARCH) {
                    displaySearchNotFound()
                } else {
                    presenter.search(search = text.toString())
                    hideKeyboard()
                    StatHelper.logStat(
                        "Нажал найти в поиске (М)",
                        StatAttr().put("текст", text)
                    )
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.ivIconClear.setOnClickListener {
            binding.etSearch.text.clear()
        }
    }

    private fun displayActiveSearchLine() {
        binding.etSearch.isCursorVisible = true
        binding.bsvShapeSearch.setColors(listOf(ACTIVE_COLOR_VALUE, Color.WHITE))
    }

    private fun displaySearchNotFound() {
        // The not-found state hides everything else, including the history strip.
        binding.llNothingFound.visible(true)
        binding.llHistoryContainer.visible(false)
        binding.tvPopularEvents.visible(false)
        binding.rvList.visible(false)
    }

    /**
     * Leaves llHistoryContainer as it is, so history can show above the popular list.
     */
    private fun displayPopularEvents() {
        binding.tvPopularEvents.visible(true)
        binding.rvList.visible(true)
        binding.llNothingFound.visible(false)
    }

    private fun displaySearchEvents() {
        binding.rvList.visible(true)
        binding.llHistoryContainer.visible(false)
        binding.tvPopularEvents.visible(false)
        binding.llNothingFound.visible(false)
    }
}
