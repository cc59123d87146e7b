/*
 * Gives Moxy the fragment's one presenter field: providePresenter asks the fragment for its
 * presenter through provide(), and bind writes the instance Moxy keeps back into the fragment's
 * presenter field.
 */
package info.raldevex.ko.presentation.main.feed.polls

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PollDetailFragment$$PresentersBinder` : PresenterBinder<PollDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PollDetailFragment>> {
        val presenters = ArrayList<PresenterField<in PollDetailFragment>>(1)

        val presenterField = object : PresenterField<PollDetailFragment>(
            "presenter",
            null,
            PollDetailFragmentPresenter::class.java
        ) {

            override fun bind(delegated: PollDetailFragment, presenter: MvpPresenter<*>) {
                // The cast assumes Moxy passes the instance that this field's class declares.
                delegated.presenter = presenter as PollDetailFragmentPresenter
            }

            override fun providePresenter(delegated: PollDetailFragment): MvpPresenter<*> {
                return delegated.provide()
            }
        }

        presenters.add(presenterField)

        return presenters
    }
}
