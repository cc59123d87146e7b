/*
 * Binds the single presenter field of PollsFragment for Moxy. The presenter instance comes from
 * the fragment's provide(), and bind writes it back into the fragment's presenter property with a
 * cast to PollsListPresenter.
 */
package info.raldevex.ko.presentation.main.feed.polls

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Looked up by Moxy through its class name
class `PollsFragment$$PresentersBinder` : moxy.PresenterBinder<PollsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PollsFragment>> {
        val list = ArrayList<PresenterField<in PollsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<PollsFragment>(
            "presenter", null, PollsListPresenter::class.java
    ) {
        override fun bind(target: PollsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PollsListPresenter
        }

        override fun providePresenter(delegateTag: PollsFragment): MvpPresenter<*> {
            return delegateTag.provide()
        }
    }
}
