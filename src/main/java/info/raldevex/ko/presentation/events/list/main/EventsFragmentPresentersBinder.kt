/*
 * Connects EventsFragment's presenter field to Moxy by reporting one field named "presenter",
 * getting its instance from the fragment's providePresenter and writing the bound presenter back
 * into that field.
 */
package info.raldevex.ko.presentation.events.list.main

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventsFragment$$PresentersBinder` : moxy.PresenterBinder<EventsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in EventsFragment>> {
        val presenters = ArrayList<PresenterField<in EventsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<EventsFragment>("presenter", null, EventsPresenter::class.java) {

        override fun bind(target: EventsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EventsPresenter
        }

        /**
         * Hands Moxy the injected instance instead of letting it create one.
         */
        override fun providePresenter(target: EventsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

}
