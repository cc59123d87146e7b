/*
 * Registers the activity's single Moxy presenter field: the presenter instance comes from the
 * activity's own providePresenter, and bind casts it back and stores it in the activity's
 * presenter property.
 */
package info.raldevex.ko.presentation.jkh.root

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RootJkhScreenActivity$$PresentersBinder` : moxy.PresenterBinder<RootJkhScreenActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in RootJkhScreenActivity>>().apply {
        this += PresenterBinder()
    }

    inner class PresenterBinder : PresenterField<RootJkhScreenActivity>("presenter", null, RootJkhScreenPresenter::class.java) {
        override fun providePresenter(activity: RootJkhScreenActivity): MvpPresenter<*> = activity.providePresenter()

        override fun bind(activity: RootJkhScreenActivity, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails here with ClassCastException.
            activity.presenter = presenter as RootJkhScreenPresenter
        }
    }
}
