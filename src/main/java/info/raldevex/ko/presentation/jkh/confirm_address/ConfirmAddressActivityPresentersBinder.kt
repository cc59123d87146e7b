/*
 * Tells Moxy which presenter ConfirmAddressActivity holds and how to set it. getPresenterFields
 * returns a single PresenterField for the field named presenter, with no tag and the
 * ConfirmAddressPresenter class. Moxy gets the instance from the activity's providePresenter and
 * writes it back through bind.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

class `ConfirmAddressActivity$$PresentersBinder` : moxy.PresenterBinder<info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity>() {
    public override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity>> {
        val presenters =
            mutableListOf<moxy.presenter.PresenterField<in info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity>>()

        presenters.add(PresenterBinder())

        return presenters
    }

    inner open class PresenterBinder :
        moxy.presenter.PresenterField<info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity>("presenter", null, info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressPresenter::class.java) {
        public override fun bind(
            target: info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity,
            presenter: moxy.MvpPresenter<*>
        ): Unit {
            // The cast holds because this field is declared with the ConfirmAddressPresenter
            // class, and providePresenter returns that type.
            target.presenter =
                presenter as info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressPresenter
        }

        public override fun providePresenter(target: info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity): moxy.MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
