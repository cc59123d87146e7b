/*
 * Shows the favourite-tag event list, loading pages through FavoriteEventsPresenter and routing
 * share requests through it. Dagger fills the presenter in inject, and providePresenter hands that
 * same instance to Moxy. Scrolling down asks for the page after lastEvents, refreshing reloads the
 * first page, and the menu opens tag search.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.databinding.FragmentEventsViewedListBinding
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FavoriteEventsFragment : AEventsFragment<FragmentEventsViewedListBinding>(FragmentEventsViewedListBinding::class.java),
    IFavoriteEvents {

    @Inject
    @InjectPresenter
    lateinit var presenter: FavoriteEventsPresenter

    @ProvidePresenter
    fun providePresenter(): FavoriteEventsPresenter { return presenter }

    override fun inject() { App.components.eventComponent.inject(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        setToolbarTitle("#избранныетеги")
        this.fabUp?.setOnClickListener { smoothScrollToPosition(0) }
    }

    override fun showBtnUp(show: Boolean) {} //Не показываем btnUp во Favorite-fragment'e

    override fun onRefresh() { presenter.loadEvents() }

    override fun onScrollDown() {
        super.onScrollDown()
        // With no lastEvents, page starts at 0 and page 1 is requested, which replaces the list;
        // with lastEvents.page 3, page 4 is requested and appended.
        var page = lastEvents?.page ?: 0
        presenter.loadEvents(++page)
    }

    /**
     * The presenter's callback may deliver null, and then no chooser is shown.
     */
    override fun provideOnShare(): ((Event) -> Unit) = {
        presenter.onShare(it) { it?.let { showShareAppChooser(it.uri, it.text, it.link, it.event) } }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, leaving only this fragment's items.
        menu.clear()
        inflater.inflate(R.menu.events_favorite_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val context = this.context ?: return super.onContextItemSelected(item)
        return when(item.itemId) {
            R.id.miEditTags -> { EventsTagsSearchActivity.runActivity(context, true); true }
            else -> super.onContextItemSelected(item)
        }
    }
}
