/*
 * Binds the fragment to Moxy with a single field named presenter: Moxy takes the instance the
 * fragment's own providePresenter returns, and bind writes the resulting presenter back into the
 * fragment's field after casting it to UnpaymentAccountsPresenter.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnpaymentAccountsFragment$$PresentersBinder` : moxy.PresenterBinder<UnpaymentAccountsFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in UnpaymentAccountsFragment>>().apply {
        add(PresenterBinder())
    }

    class PresenterBinder : PresenterField<UnpaymentAccountsFragment>("presenter", null, UnpaymentAccountsPresenter::class.java) {
        override fun bind(target: UnpaymentAccountsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UnpaymentAccountsPresenter
        }

        override fun providePresenter(delegateTarget: UnpaymentAccountsFragment) = delegateTarget.providePresenter()
    }
}
