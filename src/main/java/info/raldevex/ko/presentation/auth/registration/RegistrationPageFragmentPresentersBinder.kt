/*
 * Connects RegistrationPageFragment's presenter field to Moxy. getPresenterFields lists a single
 * PresenterField, whose providePresenter asks the fragment for its instance and whose bind writes
 * the result back into the field.
 */
package info.raldevex.ko.presentation.auth.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegistrationPageFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationPageFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationPageFragment>> {
        val presenterBinders = mutableListOf<PresenterField<in RegistrationPageFragment>>()
        presenterBinders += PresenterBinder()
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<RegistrationPageFragment>(
        "presenter",
        null,
        RegistrationPagePresenter::class.java
    ) {

        override fun bind(target: RegistrationPageFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as RegistrationPagePresenter
        }

        override fun providePresenter(target: RegistrationPageFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
