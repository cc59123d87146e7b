/*
 * Registers the activity's single Moxy presenter field. getPresenterFields returns one binder for
 * the field named presenter of type DirectLinePresenter. Its providePresenter asks the activity
 * for the instance, and bind writes it back into activity.presenter.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DirectLineActivity$$PresentersBinder` : moxy.PresenterBinder<DirectLineActivity>() {

    override fun getPresenterFields(): List<PresenterField<in DirectLineActivity>> {
        val list = ArrayList<PresenterField<in DirectLineActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<DirectLineActivity>("presenter", null, DirectLinePresenter::class.java) {

        override fun bind(activity: DirectLineActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as DirectLinePresenter
        }

        override fun providePresenter(activity: DirectLineActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
