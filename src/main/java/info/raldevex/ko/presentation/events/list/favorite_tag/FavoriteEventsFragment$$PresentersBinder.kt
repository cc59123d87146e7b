/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields returns a single
 * PresenterField, whose providePresenter asks the fragment for an instance and whose bind assigns
 * that instance back to the fragment's presenter property.
 */
package info.raldevex.ko.presentation.events.list.favorite_tag

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the fragment's presenter field for Moxy, which finds this class by name
class `FavoriteEventsFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteEventsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FavoriteEventsFragment>> {
        val presenters = ArrayList<PresenterField<in FavoriteEventsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder: PresenterField<FavoriteEventsFragment>(
        "presenter",
        null,
        FavoriteEventsPresenter::class.java
        ) {

        override fun bind(target: FavoriteEventsFragment?, presenter: MvpPresenter<*>?) {
            // The !! and the cast throw if Moxy passes a null target or a presenter of another
            // type.
            target!!.presenter = presenter as FavoriteEventsPresenter
        }

        override fun providePresenter(delegated: FavoriteEventsFragment?): MvpPresenter<*> =
            delegated!!.providePresenter()
    }
}
