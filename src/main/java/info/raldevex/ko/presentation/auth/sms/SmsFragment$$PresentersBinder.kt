/*
 * Tells Moxy how to get and set SmsFragment's presenter. It binds one field named "presenter",
 * gets the instance from the fragment's providePresenter, and writes it back with bind.
 */
package info.raldevex.ko.presentation.auth.sms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves the presenters binder class by this name
class `SmsFragment$$PresentersBinder` : moxy.PresenterBinder<SmsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SmsFragment>> {
        // Capacity 1 matches the single presenter field the fragment declares.
        val presenterFields = ArrayList<PresenterField<in SmsFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SmsFragment>(
        "presenter",
        null,
        SmsPresenter::class.java
    ) {
        override fun bind(target: SmsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SmsPresenter
        }

        override fun providePresenter(delegateTarget: SmsFragment): MvpPresenter<*> {
            // providePresenter returns the field injected by Dagger, so inject must have set it
            // before Moxy asks for a presenter.
            return delegateTarget.providePresenter()
        }
    }
}
