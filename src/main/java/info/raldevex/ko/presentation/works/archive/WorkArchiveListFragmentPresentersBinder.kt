/*
 * Binds the presenter field of WorkArchiveListFragment for Moxy. The list has one entry, named
 * presenter, with no tag. Its instance comes from the fragment's providePresenter and is written
 * back into that field.
 */
package info.raldevex.ko.presentation.works.archive

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkArchiveListFragment$$PresentersBinder` : moxy.PresenterBinder<WorkArchiveListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WorkArchiveListFragment>> {
        return ArrayList<PresenterField<in WorkArchiveListFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<WorkArchiveListFragment>("presenter",
            null, WorkArchiveListPresenter::class.java) {
        override fun bind(delegated: WorkArchiveListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for WorkArchiveListPresenter.
            delegated.presenter = presenter as WorkArchiveListPresenter
        }

        override fun providePresenter(delegated: WorkArchiveListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
