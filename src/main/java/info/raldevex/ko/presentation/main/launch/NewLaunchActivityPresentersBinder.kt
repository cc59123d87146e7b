/*
 * Moxy binder for NewLaunchActivity declaring a single presenter field, "presenter" of type
 * LaunchPresenter. The instance is obtained from the activity's providePresenter, which returns
 * the injected presenter, and bind writes it back into that field.
 */
package info.raldevex.ko.presentation.main.launch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewLaunchActivity$$PresentersBinder`: moxy.PresenterBinder<NewLaunchActivity>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in NewLaunchActivity?>?> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder: moxy.presenter.PresenterField<NewLaunchActivity?>("presenter", null, LaunchPresenter::class.java) {
        override fun bind(
            view: NewLaunchActivity?,
            presenter: MvpPresenter<*>?
        ) {
            view!!.presenter = presenter as LaunchPresenter
        }

        override fun providePresenter(view: NewLaunchActivity?): MvpPresenter<*> = view!!.providePresenter()
    }
}
