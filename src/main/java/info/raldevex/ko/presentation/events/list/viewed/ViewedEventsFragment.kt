/*
 * Screen that lists the events the user has viewed, built on the shared AEventsFragment list.
 * Dagger fills the presenter field through inject(), and providePresenter hands that same instance
 * to Moxy, so Moxy uses the injected presenter. Pull-to-refresh and the share action both call
 * into the presenter, and the presenter drives the list through the IViewedEvents methods.
 */
package info.raldevex.ko.presentation.events.list.viewed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.databinding.FragmentEventsViewedListBinding
import info.raldevex.ko.presentation.common.MainFabUpView
import info.raldevex.ko.presentation.events.list.AEventsFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ViewedEventsFragment : AEventsFragment<FragmentEventsViewedListBinding>(FragmentEventsViewedListBinding::class.java), IViewedEvents {
    /**
     * Dagger assigns this field first, and Moxy then assigns it again through the presenters
     * binder with the instance returned by providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ViewedEventsPresenter

    /**
     * This reads the lateinit field, so inject() must have run before Moxy asks for the presenter.
     */
    @ProvidePresenter
    fun providePresenter(): ViewedEventsPresenter {
        return this.presenter
    }

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu below is not invoked for this fragment.
        this.setHasOptionsMenu(true)
        this.setToolbarTitle("Ваши события")
        // The FAB may be absent, and copying it to a local val lets the null check smart-cast it;
        // when tapped, it scrolls the list back to the first item.
        val fabUp: MainFabUpView? = this.fabUp
        if (fabUp != null) {
            fabUp.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@ViewedEventsFragment.smoothScrollToPosition(0)
                }
            })
        }

    }

    override fun onRefresh() {
        this.presenter.loadEvents()
    }

    // This screen shows no up button
    override fun showBtnUp(show: Boolean) {}

    /**
     * Share results go straight to this fragment's own showShareAppChooser instead of through the
     * view state, and a null share model leaves the screen unchanged.
     */
    override fun provideOnShare(): Function1<Event, Unit> {
        return object : Function1<Event, Unit> {
            override fun invoke(event: Event) {
                this@ViewedEventsFragment.presenter
                    .onShare(event) { shareModel ->
                        if (shareModel != null) {
                            this@ViewedEventsFragment.showShareAppChooser(
                                shareModel.uri,
                                shareModel.text,
                                shareModel.link,
                                shareModel.event
                            )
                        }
                    }

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu first removes any items already in it before the shared events menu is
        // inflated.
        menu.clear()
        inflater.inflate(R.menu.events_menu, menu)
        // The shared events menu is reused without its filters item
        menu.findItem(R.id.miFilters).setVisible(false)
    }
}
