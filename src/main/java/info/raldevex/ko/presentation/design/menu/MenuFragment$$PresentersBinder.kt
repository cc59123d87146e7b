/*
 * Connects MenuFragment's presenter field to moxy. It reports one presenter field, gets the
 * instance from the fragment's providePresenter, and writes the instance moxy supplies back into
 * MenuFragment.presenter.
 */
package info.raldevex.ko.presentation.design.menu

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MenuFragment$$PresentersBinder` : moxy.PresenterBinder<MenuFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MenuFragment>> {
        val presenters =  mutableListOf<PresenterField<in MenuFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<MenuFragment>(
        "presenter",
        null,
        MenuPresenter::class.java
    ) {
        override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
            // The cast assumes moxy passes the MenuPresenter built for this field.
            target.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegateTarget: MenuFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
