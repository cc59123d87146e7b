/*
 * Moxy binder for LaunchActivity's single presenter field, named "presenter", of type
 * LaunchPresenter. It gets the instance through the activity's providePresenter and writes the
 * bound presenter back into that field with a cast.
 */
package info.raldevex.ko.presentation.main.launch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LaunchActivity$$PresentersBinder` : moxy.PresenterBinder<LaunchActivity>() {

    inner class PresenterBinder : PresenterField<LaunchActivity>(
        "presenter", null, LaunchPresenter::class.java
    ) {

        override fun bind(target: LaunchActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LaunchPresenter
        }

        override fun providePresenter(delegated: LaunchActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LaunchActivity>> =
        mutableListOf<PresenterField<in LaunchActivity>>().apply {
            add(PresenterBinder())
        }
}
