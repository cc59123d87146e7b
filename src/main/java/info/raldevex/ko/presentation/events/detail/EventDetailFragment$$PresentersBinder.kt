/*
 * Gives Moxy the single presenter field of EventDetailFragment. The one PresenterField it returns
 * asks the fragment for the instance through providePresenter. Its bind writes the instance that
 * Moxy keeps back into the fragment's presenter field.
 */
package info.raldevex.ko.presentation.events.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy which fragment field receives the presenter and where the instance comes from.
 */
class `EventDetailFragment$$PresentersBinder` : moxy.PresenterBinder<EventDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EventDetailFragment>> {
        return mutableListOf<PresenterField<in EventDetailFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<EventDetailFragment>(
        "presenter",
        null,
        EventDetailPresenter::class.java
    ) {
        override fun bind(target: EventDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EventDetailPresenter
        }

        /**
         * Returns the Dagger-injected field, so the fragment's inject must have run before Moxy
         * asks for it.
         */
        override fun providePresenter(delegated: EventDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
