/*
 * Lists a single presenter field for Moxy. Its bind stores the presenter in the activity's
 * presenter property. Its providePresenter delegates to the activity's providePresenter, which
 * returns the injected instance.
 */
package info.raldevex.ko.presentation.events.filters

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the presenter field of EventFiltersActivity for Moxy.
class `EventFiltersActivity$$PresentersBinder` : moxy.PresenterBinder<EventFiltersActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EventFiltersActivity>> {
        val presenterBinder = PresenterBinder()
        val presenters: ArrayList<PresenterField<in EventFiltersActivity>> =
            ArrayList<PresenterField<in EventFiltersActivity>>(1)
        presenters.add(presenterBinder)
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<EventFiltersActivity>("presenter", null, EventFiltersPresenter::class.java) {
        /**
         * The cast throws ClassCastException if Moxy passes any presenter other than an
         * EventFiltersPresenter.
         */
        override fun bind(target: EventFiltersActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EventFiltersPresenter
        }

        override fun providePresenter(activity: EventFiltersActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
