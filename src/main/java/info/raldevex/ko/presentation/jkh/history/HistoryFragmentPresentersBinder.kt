/*
 * Binds HistoryFragment's single presenter field for Moxy: Moxy obtains the instance through
 * providePresenter and hands it back through bind.
 */
package info.raldevex.ko.presentation.jkh.history

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HistoryFragment$$PresentersBinder` : moxy.PresenterBinder<HistoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HistoryFragment>> =
        arrayListOf<PresenterField<in HistoryFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<HistoryFragment>("presenter", null, HistoryPresenter::class.java) {
        override fun bind(fragment: HistoryFragment, presenter: MvpPresenter<*>) {
            // Assigns the presenter given by Moxy back into the fragment's lateinit field.
            fragment.presenter = presenter as HistoryPresenter
        }

        override fun providePresenter(fragment: HistoryFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
