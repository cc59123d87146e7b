/*
 * Lets Moxy fill the activity's presenter field. getPresenterFields lists one binder, which takes
 * its instance from providePresenter, the Dagger-injected presenter. Its bind method then writes
 * that presenter back into the field, cast to MediaUploadPresenter.
 */
package info.raldevex.ko.usecase

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this class up by its generated name
class `MediaUploadActivity$$PresentersBinder`:
    moxy.PresenterBinder<MediaUploadActivity>() {

    override fun getPresenterFields() = listOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<MediaUploadActivity>(
        "presenter",
        null,
        MediaUploadPresenter::class.java
    ) {
        override fun bind(activity: MediaUploadActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as MediaUploadPresenter
        }

        override fun providePresenter(activity: MediaUploadActivity): MvpPresenter<*> =
            activity.providePresenter()
    }
}
