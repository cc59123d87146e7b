/*
 * Connects the fragment's presenter field to Moxy. Moxy gets the instance through the fragment's
 * providePresenter and writes the presenter it keeps back into target.presenter.
 */
package info.raldevex.ko.presentation.jkh.hybrid

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnPaymentAccountsFragment$$PresentersBinder` : moxy.PresenterBinder<UnPaymentAccountsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UnPaymentAccountsFragment>> {
        return mutableListOf<PresenterField<in UnPaymentAccountsFragment>>(PresenterBinder())
    }

    inner class PresenterBinder: PresenterField<UnPaymentAccountsFragment>(
        "presenter",
        null,
        UnPaymentAccountsPresenter::class.java
    ) {

        /**
         * The cast relies on Moxy passing back the UnPaymentAccountsPresenter it obtained through
         * providePresenter.
         */
        override fun bind(target: UnPaymentAccountsFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as UnPaymentAccountsPresenter
        }

        override fun providePresenter(delegateTag: UnPaymentAccountsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
