/*
 * Tells Moxy how to fill WebTextFragment's presenter field. The presenter is obtained through the
 * fragment's own providePresenter, which returns the injected instance, and bind writes the
 * presenter Moxy hands back into that field.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WebTextFragment$$PresentersBinder`() : moxy.PresenterBinder<WebTextFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WebTextFragment>> =
        ArrayList<PresenterField<in WebTextFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<WebTextFragment>("presenter",
            null,
            WebTextPresenter::class.java
        ) {

        override fun bind(paramT: WebTextFragment, paramPresenter: MvpPresenter<*>) {
            paramT.presenter = paramPresenter as WebTextPresenter
        }

        override fun providePresenter(paramT: WebTextFragment): MvpPresenter<*> {
            return paramT.providePresenter()
        }
    }
}
