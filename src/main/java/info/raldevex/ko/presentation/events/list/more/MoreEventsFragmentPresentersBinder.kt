/*
 * Lets Moxy create and attach the fragment's presenter. The single field binder asks the
 * fragment's providePresenter for the injected instance, then casts it and assigns it back to the
 * presenter property.
 */
package info.raldevex.ko.presentation.events.list.more

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MoreEventsFragment$$PresentersBinder` : moxy.PresenterBinder<MoreEventsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MoreEventsFragment>> {
        var presentersList = ArrayList<PresenterField<in MoreEventsFragment>>(1)
    
        presentersList.add(PresenterBinder())
    
        return presentersList

    }
    
    inner class PresenterBinder() : PresenterField<MoreEventsFragment>("presenter",
            null, MoreEventsPresenter::class.java) { 
    
        override fun bind(target: MoreEventsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MoreEventsPresenter
        }
    
        /**
         * The fragment must already be injected here, or reading the lateinit presenter throws.
         */
        override fun providePresenter(delegateTarget: MoreEventsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
