/*
 * Connects FeedsFragment's presenter field to Moxy through one PresenterField named "presenter"
 * with a null tag. The presenter instance is taken from the fragment's providePresenter and
 * written back into the field by bind.
 */
package info.raldevex.ko.presentation.main.feed.all

import moxy.MvpPresenter

// Generated code. Do not modify!

class `FeedsFragment$$PresentersBinder` : moxy.PresenterBinder<FeedsFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in FeedsFragment>> {
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in FeedsFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<FeedsFragment>(
            "presenter",
            null,
            FeedsPresenter::class.java
            ) {

        override fun bind(target: FeedsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as FeedsPresenter
        }

        override fun providePresenter(delegateTarget: FeedsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
