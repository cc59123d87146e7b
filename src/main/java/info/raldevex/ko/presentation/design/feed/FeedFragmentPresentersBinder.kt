/*
 * Connects Moxy to FeedFragment's single presenter field: the instance is obtained from the
 * fragment's providePresenter, and bind assigns it back to the fragment's presenter property.
 */
package info.raldevex.ko.presentation.design.feed

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FeedFragment$$PresentersBinder` : moxy.PresenterBinder<FeedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FeedFragment>> {
        val presenters = ArrayList<PresenterField<in FeedFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<FeedFragment>("presenter", null, FeedPresenter::class.java) {
        override fun bind(objTarget: FeedFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the FeedPresenter that providePresenter
            // supplied.
            objTarget.presenter =  presenter as FeedPresenter
        }

        override fun providePresenter(delegateTarget: FeedFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
