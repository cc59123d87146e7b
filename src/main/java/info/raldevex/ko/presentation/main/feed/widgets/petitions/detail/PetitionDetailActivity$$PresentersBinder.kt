/*
 * Tells Moxy how to create and assign PetitionDetailActivity's single presenter. The field is
 * registered under the tag "presenter" with a null presenter id. providePresenter returns the
 * activity's own injected instance, and bind casts what Moxy hands back and stores it in
 * activity.presenter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PetitionDetailActivity$$PresentersBinder`: moxy.PresenterBinder<PetitionDetailActivity>() {

    override fun getPresenterFields(): List<PresenterField<in PetitionDetailActivity>> {
        return mutableListOf<PresenterField<in PetitionDetailActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<PetitionDetailActivity>("presenter", null,
        PetitionDetailPresenter::class.java) {
        override fun bind(activity: PetitionDetailActivity, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            activity.presenter = presenter as PetitionDetailPresenter
        }

        override fun providePresenter(activity: PetitionDetailActivity): MvpPresenter<*> = activity.providePresenter()
    }
}
