/*
 * Lets Moxy fill WorkDetailActivity's presenter field: one untagged PresenterField for "presenter"
 * gets the instance from the activity's providePresenter, then bind casts it to
 * WorkDetailPresenter and stores it in the field.
 */
package info.raldevex.ko.presentation.works.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkDetailActivity$$PresentersBinder` : moxy.PresenterBinder<WorkDetailActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WorkDetailActivity>> {
        val presenters = ArrayList<PresenterField<in WorkDetailActivity>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<WorkDetailActivity>(
        "presenter",
        null,
        WorkDetailPresenter::class.java
    ) {
        public override fun bind(activity: WorkDetailActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as WorkDetailPresenter
        }

        override fun providePresenter(activity: WorkDetailActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
