/*
 * Connects ChoiceAddressActivity's presenter field to Moxy: Moxy asks for the field list, obtains
 * the presenter through the activity's providePresenter, and writes it back into the field through
 * bind.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChoiceAddressActivity$$PresentersBinder` : moxy.PresenterBinder<ChoiceAddressActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChoiceAddressActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<ChoiceAddressActivity>(
            "presenter",
            null,
            ChoiceAddressPresenter::class.java
        ) {
        /**
         * The cast holds because this field is declared with ChoiceAddressPresenter as its
         * presenter class.
         */
        override fun bind(target: ChoiceAddressActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChoiceAddressPresenter
        }

        override fun providePresenter(target: ChoiceAddressActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
