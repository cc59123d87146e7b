/*
 * Tells Moxy about the fragment's single presenter field. It is tagged "presenter", has no
 * presenter id, and is typed TagEventsPresenter. The presenter is obtained through the fragment's
 * providePresenter and then cast and stored back into that field.
 */
package info.raldevex.ko.presentation.events.list.tags

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TagEventsFragment$$PresentersBinder` : moxy.PresenterBinder<TagEventsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TagEventsFragment>> {
        val presenters = mutableListOf<PresenterField<in TagEventsFragment>>()
        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<TagEventsFragment>(
        "presenter",
        null,
        TagEventsPresenter::class.java
    ) {
        override fun bind(target: TagEventsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TagEventsPresenter
        }

        /**
         * This returns the injected field, so injection must already have happened. Otherwise the
         * lateinit read throws.
         */
        override fun providePresenter(delegateTag: TagEventsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
