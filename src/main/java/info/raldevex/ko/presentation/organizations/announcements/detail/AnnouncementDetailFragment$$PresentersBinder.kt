/*
 * Wires the fragment's presenter field into Moxy. Creating the presenter is left to the fragment's
 * providePresenter, and the instance Moxy keeps is written back to the fragment through bind.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AnnouncementDetailFragment$$PresentersBinder` : moxy.PresenterBinder<AnnouncementDetailFragment>() {
    override fun getPresenterFields() = arrayListOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<AnnouncementDetailFragment>(
        "presenter", null, AnnouncementDetailPresenter::class.java
    ) {
        override fun bind(
            target: AnnouncementDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is registered with AnnouncementDetailPresenter as
            // its presenter class.
            target.presenter = presenter as AnnouncementDetailPresenter
        }

        override fun providePresenter(delegateTarget: AnnouncementDetailFragment) =
            delegateTarget.providePresenter()
    }
}
