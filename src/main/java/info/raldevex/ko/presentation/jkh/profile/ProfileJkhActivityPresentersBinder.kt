/*
 * Connects ProfileJkhActivity to Moxy's presenter machinery through one PresenterField for the
 * presenter property. Moxy obtains the instance through the activity's providePresenter and
 * assigns it back through bind.
 */
package info.raldevex.ko.presentation.jkh.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileJkhActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileJkhActivity>() {
    override fun getPresenterFields():
            MutableList<PresenterField<in ProfileJkhActivity>> {
        val presenterFields: MutableList<PresenterField<in ProfileJkhActivity>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<ProfileJkhActivity>("presenter", null, ProfileJkhPresenter::class.java) {

        /**
         * The cast assumes Moxy supplies a ProfileJkhPresenter; any other type would throw
         * ClassCastException.
         */
        override fun bind(activity: ProfileJkhActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as ProfileJkhPresenter
        }

        override fun providePresenter(activity: ProfileJkhActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
