/*
 * Tells Moxy that EventsSearchFragment has one presenter field. Moxy calls providePresenter to get
 * the fragment's injected instance, then calls bind to write it back into the fragment's presenter
 * property.
 */
package info.raldevex.ko.presentation.events.word_search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its generated class name
class `EventsSearchFragment$$PresentersBinder` : moxy.PresenterBinder<EventsSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EventsSearchFragment>> {
        val presenters =
            ArrayList<moxy.presenter.PresenterField<in EventsSearchFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        moxy.presenter.PresenterField<EventsSearchFragment>(
            "presenter", null, EventsSearchPresenter::class.java
        ) {
        override fun bind(
            target: EventsSearchFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on Moxy passing the EventsSearchPresenter type declared in the
            // PresenterField constructor.
            target.presenter = presenter as EventsSearchPresenter
        }

        override fun providePresenter(
            target: EventsSearchFragment
        ): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
