/*
 * Links ProfileActivity's presenter property to Moxy through one PresenterField named "presenter"
 * with a null tag and type ProfileRootPresenter. Moxy gets the instance from
 * activity.providePresenter() and writes it back into the activity through bind.
 */
package info.raldevex.ko.presentation.main.profile.root

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileActivity>() {

    inner class PresenterBinder : PresenterField<ProfileActivity>(
        "presenter",
        null,
        ProfileRootPresenter::class.java) {

        override fun bind(activity: ProfileActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            activity.presenter = presenter as ProfileRootPresenter
        }

        override fun providePresenter(activity: ProfileActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProfileActivity>> {
        val res = ArrayList<PresenterField<in ProfileActivity>>(1)
        res.add(PresenterBinder())
        return res
    }
}
