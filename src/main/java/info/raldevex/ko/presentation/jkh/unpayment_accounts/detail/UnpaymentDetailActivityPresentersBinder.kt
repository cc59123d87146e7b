/*
 * Lets Moxy manage the activity's one presenter field. It registers a single PresenterField, gets
 * the instance from the activity through providePresenter, and writes the instance Moxy settles on
 * back into that field.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnpaymentDetailActivity$$PresentersBinder` : moxy.PresenterBinder<UnpaymentDetailActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UnpaymentDetailActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<UnpaymentDetailActivity>(
        "presenter",
        null,
        UnpaymentDetailPresenter::class.java) {

        /**
         * The cast holds because the field is registered with UnpaymentDetailPresenter as its
         * class.
         */
        override fun bind(target: UnpaymentDetailActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UnpaymentDetailPresenter
        }

        override fun providePresenter(delegateTarget: UnpaymentDetailActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
