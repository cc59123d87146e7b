/*
 * Connects ConnectAddressActivity to its ConnectAddressPresenter for Moxy: getPresenterFields
 * hands over one PresenterField, whose providePresenter asks the activity for a new presenter, and
 * whose bind stores the presenter Moxy supplies in the activity's presenter property.
 */
package info.raldevex.ko.presentation.jkh.connect_address

/**
 * Moxy binder for the single presenter field of ConnectAddressActivity. Its name follows Moxy's
 * binder naming for that activity.
 */
class `ConnectAddressActivity$$PresentersBinder` : moxy.PresenterBinder<info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity>() {
    public override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity>> {
        val presenters =
            mutableListOf<moxy.presenter.PresenterField<in info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity>>()

        // Each call builds a new list and a new field object.
        presenters.add(PresenterBinder())

        return presenters
    }

    inner open class PresenterBinder :
        moxy.presenter.PresenterField<info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity>("presenter", null, info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressPresenter::class.java) {
        public override fun bind(
            target: info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity,
            presenter: moxy.MvpPresenter<*>
        ): Unit {
            // The cast expects the ConnectAddressPresenter this field declared; a presenter of any
            // other type throws ClassCastException.
            target.presenter =
                presenter as info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressPresenter
        }

        public override fun providePresenter(target: info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity): moxy.MvpPresenter<*> {
            // Creation is left to the activity, so its providePresenter decides how the presenter
            // is built.
            return target.providePresenter()
        }
    }
}
