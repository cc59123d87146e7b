/*
 * Lets Moxy create and attach the fragment's presenter: the single registered field asks the
 * fragment for its injected presenter, and bind writes the instance Moxy keeps back into the
 * fragment.
 */
package info.raldevex.ko.presentation.events.liked_events

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LikedEventsFragment$$PresentersBinder` : moxy.PresenterBinder<LikedEventsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LikedEventsFragment>> {
        return mutableListOf<PresenterField<in LikedEventsFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<LikedEventsFragment>(
        "presenter",
        null,
        LikedEventsPresenter::class.java
    ) {
        override fun bind(target: LikedEventsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is registered with LikedEventsPresenter's class.
            target.presenter = presenter as LikedEventsPresenter
        }

        override fun providePresenter(delegated: LikedEventsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
