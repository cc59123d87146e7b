/*
 * Connects Moxy to the presenter property of EventsWithParamsFragment. Moxy reads the field list
 * from getPresenterFields and gets an instance through providePresenter, which asks the fragment's
 * own providePresenter. It then hands that instance to bind, which stores it in the fragment's
 * presenter property.
 */
package info.raldevex.ko.presentation.events.list.events_with_params

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy which fragment field receives the presenter and where the instance comes from.
 */
class `EventsWithParamsFragment$$PresentersBinder` : moxy.PresenterBinder<EventsWithParamsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EventsWithParamsFragment>> {
        return mutableListOf<PresenterField<in EventsWithParamsFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<EventsWithParamsFragment>(
        "presenter",
        null,
        EventsWithParamsPresenter::class.java
    ) {
        override fun bind(target: EventsWithParamsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes back a presenter of any other
            // type.
            target.presenter = presenter as EventsWithParamsPresenter
        }

        override fun providePresenter(delegated: EventsWithParamsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
