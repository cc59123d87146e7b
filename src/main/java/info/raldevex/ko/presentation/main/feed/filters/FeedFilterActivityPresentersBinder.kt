/*
 * Connects FeedFilterActivity's one presenter field to Moxy. The field entry gets its presenter
 * from the activity's providePresenter and writes the instance back into the activity's presenter
 * property.
 */
package info.raldevex.ko.presentation.main.feed.filters

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FeedFilterActivity$$PresentersBinder` : moxy.PresenterBinder<FeedFilterActivity>() {

    inner class PresenterBinder  :
        PresenterField<FeedFilterActivity>(
            "presenter",
            null,
            FeedFilterPresenter::class.java
        ) {
        /**
         * The cast assumes Moxy passes back the FeedFilterPresenter that providePresenter
         * returned.
         */
        override fun bind(target: FeedFilterActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeedFilterPresenter
        }

        override fun providePresenter(delegateTarget: FeedFilterActivity): MvpPresenter<*> =
            delegateTarget.providePresenter()

    }

    /**
     * The list holds a single entry, matching the activity's one presenter field named
     * "presenter".
     */
    override fun getPresenterFields(): MutableList<PresenterField<in FeedFilterActivity>> {
        val presenters: MutableList<PresenterField<in FeedFilterActivity>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
