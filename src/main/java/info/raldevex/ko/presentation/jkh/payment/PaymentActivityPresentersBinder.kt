/*
 * Moxy presenter binder for PaymentActivity. It declares a single field named "presenter" of type
 * PaymentPresenter. The field gets its instance from the activity's providePresenter and writes
 * the bound instance back into the activity's presenter property.
 */
package info.raldevex.ko.presentation.jkh.payment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentActivity$$PresentersBinder` : moxy.PresenterBinder<PaymentActivity>() {

    inner class PresenterBinder : PresenterField<PaymentActivity>(
        "presenter",
        null,
        PaymentPresenter::class.java) {

        override fun bind(target: PaymentActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with PaymentPresenter::class.java.
            target.presenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegateTag: PaymentActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentActivity>> {
        return ArrayList<PresenterField<in PaymentActivity>>(1).apply {
            add(PresenterBinder())
        }
    }
}
