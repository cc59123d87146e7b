/*
 * Tells Moxy how to attach AuthPagePresenter to AuthPhoneFragment's presenter field. The single
 * PresenterField gets the presenter from the fragment's providePresenter and writes it back into
 * the field through bind.
 */
package info.raldevex.ko.presentation.auth.authphone

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<AuthPhoneFragment>() {
    inner class PresenterBinder: PresenterField<AuthPhoneFragment>(
        "presenter",
        null,
        AuthPagePresenter::class.java
    ) {
        override fun bind(target: AuthPhoneFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthPagePresenter
        }
        override fun providePresenter(target: AuthPhoneFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
    override fun getPresenterFields(): List<PresenterField<in AuthPhoneFragment>> {
        // Capacity 1 matches the one presenter field the fragment declares.
        val arrayList = ArrayList<PresenterField<in AuthPhoneFragment>>(1)
        arrayList.add(PresenterBinder())
        return arrayList
    }
}
