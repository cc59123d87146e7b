/*
 * Gives Moxy the one presenter field of FeedAllFragment: providePresenter lets the fragment build
 * its FeedAllPresenter, and bind puts the presenter Moxy hands back into the fragment's presenter
 * property.
 */
package info.raldevex.ko.presentation.main.feed.all

import moxy.MvpPresenter

// Generated-style binder: Moxy finds it by the name FeedAllFragment$$PresentersBinder.

class `FeedAllFragment$$PresentersBinder` : moxy.PresenterBinder<FeedAllFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in FeedAllFragment>> {
        // The capacity is 1 because FeedAllFragment has a single @InjectPresenter field.
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in FeedAllFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<FeedAllFragment>(
            "presenter",
            null,
            FeedAllPresenter::class.java
            ) {

        override fun bind(target: FeedAllFragment, presenter: MvpPresenter<*>) {
            // A presenter that is not a FeedAllPresenter throws ClassCastException here.
            target.presenter = presenter as FeedAllPresenter
        }

        override fun providePresenter(delegateTarget: FeedAllFragment): MvpPresenter<*> {
            // The fragment's own providePresenter decides how the presenter is built.
            return delegateTarget.providePresenter()
        }
    }
}
