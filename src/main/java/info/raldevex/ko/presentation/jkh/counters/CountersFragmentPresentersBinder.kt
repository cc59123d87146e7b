/*
 * Connects CountersFragment's presenter field to Moxy. It registers a single field descriptor,
 * lets the fragment supply the injected presenter through providePresenter, and writes the
 * presenter Moxy keeps back into the fragment's presenter property.
 */
package info.raldevex.ko.presentation.jkh.counters

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CountersFragment$$PresentersBinder` : moxy.PresenterBinder<CountersFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CountersFragment>> {
        val presenterFields: MutableList<PresenterField<in CountersFragment>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<CountersFragment>("presenter", null, CountersPresenter::class.java) {
        override fun bind(
            target: CountersFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast expects Moxy to hand back the CountersPresenter type this field declared.
            target.presenter = presenter as CountersPresenter
        }

        override fun providePresenter(delegateTag: CountersFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }


}
