/*
 * Tells Moxy how to fill ViewedEventsFragment's single presenter field. Moxy asks the fragment for
 * the presenter and assigns it back.
 */
package info.raldevex.ko.presentation.events.list.viewed

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ViewedEventsFragment$$PresentersBinder` : moxy.PresenterBinder<ViewedEventsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ViewedEventsFragment>> {
        val list = ArrayList<PresenterField<in ViewedEventsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<ViewedEventsFragment>("presenter", null, ViewedEventsPresenter::class.java) {

        override fun bind(target: ViewedEventsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a ViewedEventsPresenter.
            target.presenter = presenter as ViewedEventsPresenter
        }

        override fun providePresenter(target: ViewedEventsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
