/*
 * Connects ContestProfileActivity to Moxy. The binder lists one presenter field, Moxy gets the
 * presenter through the activity's providePresenter, and bind writes it back into the activity's
 * presenter property.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.profile

import moxy.MvpPresenter

/**
 * Tells Moxy about the single presenter field of ContestProfileActivity.
 */
class `ContestProfileActivity$$PresentersBinder` : moxy.PresenterBinder<ContestProfileActivity>() {
    override fun getPresenterFields(): kotlin.collections.MutableList<moxy.presenter.PresenterField<in ContestProfileActivity>> =
        kotlin.collections.arrayListOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<ContestProfileActivity>("presenter", null, ContestProfilePresenter::class.java) {
        override fun bind(target: ContestProfileActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as ContestProfilePresenter
        }

        override fun providePresenter(target: ContestProfileActivity): MvpPresenter<*> = target.providePresenter()
    }
}
