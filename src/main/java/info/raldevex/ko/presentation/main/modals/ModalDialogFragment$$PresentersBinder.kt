/*
 * Connects ModalDialogFragment's presenter field to Moxy. getPresenterFields returns one
 * PresenterField for the field named "presenter". Its providePresenter asks the fragment for its
 * presenter, and its bind writes the chosen instance back into the fragment.
 */
package info.raldevex.ko.presentation.main.modals

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `ModalDialogFragment$$PresentersBinder` : moxy.PresenterBinder<ModalDialogFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ModalDialogFragment>> {
        val presenterFields = ArrayList<PresenterField<in ModalDialogFragment>>(1)

        val fragmentPresenter = PresenterBinder()
        presenterFields.add(fragmentPresenter)
        return presenterFields
    }

    open inner class PresenterBinder : PresenterField<ModalDialogFragment>(
        "presenter",
        null,
        ModalDialogPresenter::class.java
    ) {
        override fun bind(target: ModalDialogFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is registered with
            // ModalDialogPresenter::class.java.
            target.presenter = presenter as ModalDialogPresenter
        }

        /**
         * Returns the Dagger-injected instance, so inject() must run before this; otherwise the
         * lateinit access throws.
         */
        override fun providePresenter(target: ModalDialogFragment): MvpPresenter<*> = target.providePresenter()
    }
}
