/*
 * Shows the event list filtered by one tag name, which is kept in the fragment arguments and
 * copied into the presenter's tags. Tapping a tag inside the list swaps the filter in place. The
 * title, the presenter tags and the stored argument are updated, then the list scrolls to the top
 * and reloads page 1. Scrolling down asks for the page after the last loaded one. Sharing goes
 * through the presenter, which passes back the data for the app chooser.
 */
package info.raldevex.ko.presentation.events.list.tags

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.FragmentEventsTagedListBinding
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.list.AEventsFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

class TagEventsFragment :
    AEventsFragment<FragmentEventsTagedListBinding>(FragmentEventsTagedListBinding::class.java),
    ITagEvents {
    /**
     * providePresenter reads this field, so it has to be injected by inject() before the presenter
     * binder requests it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TagEventsPresenter

    private val binding: FragmentEventsTagedListBinding
        get() = viewBinding as FragmentEventsTagedListBinding

    @ProvidePresenter
    fun providePresenter(): TagEventsPresenter {
        return presenter
    }

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? EventsActivity)?.apply {
            this@TagEventsFragment.binding.toolbar.visible(true)
            setSupportActionBar(this@TagEventsFragment.binding.toolbar)
            showBackArrowAtToolbar(true)
            setTitle("Афиша событий")
            hideToolbar()
        }

        setHasOptionsMenu(true)

        // loadEvents reads tags each time it is called, so this affects every load that starts
        // afterwards. A missing or null argument leaves tags as they were.
        eventTag?.let {
            setToolbarTitle(it)
            presenter.tags = listOf(it)
        }

        fabUp?.setOnClickListener { smoothScrollToPosition(0) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared before inflating so that items from an earlier menu do not stay next
        // to events_menu.
        menu.clear()
        inflater.inflate(R.menu.events_menu, menu)

        menu.findItem(R.id.miFilters).isVisible = false
        // Only the action view gets a listener. context is null once the fragment is detached, and
        // then the click does nothing.
        menu.findItem(R.id.miSearch).actionView?.setOnClickListener {
            context?.let { EventsActivity.showEventsSearch(it) }
        }
    }

    /**
     * A tag with a null name is ignored. The name is also written into the arguments, creating a
     * Bundle if there is none, so eventTag and a recreated view use the clicked tag instead of the
     * one passed to create().
     */
    override fun provideOnTagClicked(): (EventTag) -> Unit = { eventTag ->
        eventTag.name?.let { tag ->
            setToolbarTitle(tag)
            presenter.tags = listOf(tag)
            (arguments ?: Bundle().also { arguments = it }).putString(ARG_TAG_NAME, tag)
            smoothScrollToPosition(0)
            // Reloads page 1, so setEvents replaces the list rather than appending to it.
            onRefresh()
        }
    }

    /**
     * A null shareData shows no chooser.
     */
    override fun provideOnShare(): (Event) -> Unit = { event ->
        presenter.onShare(event) { shareData ->
            shareData?.let {
                showShareAppChooser(it.uri, it.text, it.link, it.event)
            }
        }
    }

    override fun showBtnUp(up: Boolean) {
        //ignored
    }

    private val eventTag: String?
        get() = arguments?.getString(ARG_TAG_NAME)

    override fun onRefresh() {
        presenter.apply {
            loadEvents(update = true)
        }
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // Example: if lastEvents is on page 2, this requests page 3, which the presenter appends
        // through addEvents. If lastEvents is null, it requests page 1, which replaces the list.
        presenter.loadEvents((lastEvents?.page ?: 0) + 1, false)
    }

    companion object {
        private const val ARG_TAG_NAME = "ARG_TAG_NAME"

        @JvmStatic
        fun create(eventTag: EventTag): TagEventsFragment {
            return TagEventsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG_NAME, eventTag.name)
                }
            }
        }
    }
}
