/*
 * Tells Moxy that EdsNumbersFragment has one presenter field, edsNumbersPresenter, with a null tag
 * and type EdsNumbersPresenter. Moxy gets the instance from the fragment's providePresenter and
 * writes the bound presenter back into that field through bind.
 */
package info.raldevex.ko.presentation.eds_numbers

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EdsNumbersFragment$$PresentersBinder` : PresenterBinder<EdsNumbersFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<in EdsNumbersFragment>>(1).also {
        it.add(EdsNumbersPresenterBinder())
    }

    inner class EdsNumbersPresenterBinder
        : PresenterField<EdsNumbersFragment>("edsNumbersPresenter", null, EdsNumbersPresenter::class.java) {

        override fun bind(fragment: EdsNumbersFragment, presenter: MvpPresenter<*>) {
            fragment.edsNumbersPresenter = presenter as EdsNumbersPresenter
        }

        override fun providePresenter(fragment: EdsNumbersFragment) = fragment.providePresenter()
    }
}
