/*
 * Shows a paged list of favourite events on top of AEventsFragment and hands loading, paging and
 * sharing to FavoriteEventsPresenter. Dagger injects the presenter and Moxy is told to reuse that
 * same instance, so injection has to happen before Moxy asks for it. Pull-to-refresh loads page 1
 * and scrolling down asks for the page after the last one received. The toolbar menu opens
 * EventsTagsSearchActivity.
 */
package info.raldevex.ko.presentation.events.list.favorite

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FavoriteEventsFragment : AEventsFragment(R.layout.fragment_events_viewed_list), IFavoriteEvents {

    @Inject
    @InjectPresenter
    lateinit var presenter: FavoriteEventsPresenter

    /**
     * Hands Moxy the Dagger-built presenter instead of letting Moxy construct one.
     */
    @ProvidePresenter
    fun providePresenter(): FavoriteEventsPresenter {
        return presenter
    }

    override fun inject() {
        App.getAppComponent().plusEventComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarTitle("#избранныетеги")

        fabUp?.setOnClickListener { smoothScrollToPosition(0) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that other menus placed, so only this fragment's menu shows.
        menu.clear()
        inflater.inflate(R.menu.events_favorite_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val context = context ?: return super.onContextItemSelected(item)
        return when (item.itemId) {
            R.id.miEditTags -> {
                EventsTagsSearchActivity.runActivity(context, true)
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    override fun onRefresh() {
        presenter.loadEvents()
    }

    override fun provideOnShare(): (Event) -> Unit {
        return {
            // A null share result shows no chooser.
            presenter.onShare(it) {
                it?.let { data ->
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

    override fun onScrollDown() {
        super.onScrollDown()
        // Example: if the last loaded page is 2, this asks for page 3. If nothing has loaded yet,
        // it asks for page 1, which replaces the list.
        presenter.loadEvents(page = (lastEvents?.page ?: 0) + 1)
    }

    override fun showBtnUp(show: Boolean) {}
}
