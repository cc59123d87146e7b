/*
 * Connects FavoriteEventsFragment to Moxy's presenter handling. Moxy reads the single presenter
 * field listed here, gets the instance from the fragment's providePresenter, and writes it back
 * into the fragment's presenter property.
 */
package info.raldevex.ko.presentation.events.list.favorite

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavoriteEventsFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteEventsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FavoriteEventsFragment>> {
        val list = ArrayList<PresenterField<in FavoriteEventsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Describes the field named presenter, of type FavoriteEventsPresenter, with no tag.
     */
    inner class PresenterBinder : PresenterField<FavoriteEventsFragment>("presenter", null, FavoriteEventsPresenter::class.java) {

        override fun bind(view: FavoriteEventsFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as FavoriteEventsPresenter
        }

        override fun providePresenter(view: FavoriteEventsFragment): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
