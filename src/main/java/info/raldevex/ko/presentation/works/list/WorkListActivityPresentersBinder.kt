/*
 * Moxy presenters binder for WorkListActivity: it declares one presenter field, gets the presenter
 * from the activity's providePresenter, and writes the instance Moxy hands back into the
 * activity's presenter field.
 */
package info.raldevex.ko.presentation.works.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates the presenters binder by this exact name
class `WorkListActivity$$PresentersBinder` : moxy.PresenterBinder<WorkListActivity>() {
    override fun getPresenterFields() = listOf<PresenterField<in WorkListActivity>>(PresenterBinder())

    inner class PresenterBinder :
            PresenterField<WorkListActivity>("presenter", null, WorkListPresenter::class.java) {
        // The cast relies on the presenter having come from providePresenter, which returns a
        // WorkListPresenter.
        override fun bind(target: WorkListActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WorkListPresenter
        }

        override fun providePresenter(target: WorkListActivity) = target.providePresenter()
    }
}
