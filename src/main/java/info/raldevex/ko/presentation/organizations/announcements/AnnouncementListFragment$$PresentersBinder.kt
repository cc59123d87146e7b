/*
 * Tells Moxy how to fill AnnouncementListFragment's presenter field. A single PresenterField,
 * named "presenter" with no tag, gets its instance from the fragment's providePresenter() and
 * writes it back through bind. That method returns the injected field, so inject() must have run
 * before Moxy asks for it.
 */
package info.raldevex.ko.presentation.organizations.announcements

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `AnnouncementListFragment$$PresentersBinder` : moxy.PresenterBinder<AnnouncementListFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in AnnouncementListFragment>>  = ArrayList<PresenterField<in AnnouncementListFragment>>(1).apply {
        add(PresenterBinder())

    }
    inner class PresenterBinder : PresenterField<AnnouncementListFragment>("presenter", null, AnnouncementListPresenter::class.java) {

        override fun bind(target: AnnouncementListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AnnouncementListPresenter
        }

        override fun providePresenter(delegateTarget: AnnouncementListFragment) = delegateTarget.providePresenter()
    }
}
