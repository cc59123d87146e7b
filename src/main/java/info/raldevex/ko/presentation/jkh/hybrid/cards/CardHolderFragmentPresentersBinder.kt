/*
 * Lets Moxy fill CardHolderFragment's presenter field. The single PresenterField it lists gets the
 * presenter from the fragment's providePresenter, which returns the injected instance, and bind
 * stores that presenter back into the field.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the presenter field of CardHolderFragment for Moxy
open class `CardHolderFragment$$PresentersBinder` :
    moxy.PresenterBinder<CardHolderFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CardHolderFragment>> {
        val presenterBinds = ArrayList<PresenterField<in CardHolderFragment>>(1)

        presenterBinds.add(PresenterBinder())

        return presenterBinds
    }

    open inner class PresenterBinder : PresenterField<CardHolderFragment>(
        "presenter",
        null,
        CardHolderPresenter::class.java
    ) {

        override fun bind(target: CardHolderFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter it created for this field.
            target.presenter = presenter as CardHolderPresenter
        }

        override fun providePresenter(target: CardHolderFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }
}
