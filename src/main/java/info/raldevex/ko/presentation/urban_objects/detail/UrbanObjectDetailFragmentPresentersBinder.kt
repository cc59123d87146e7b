/*
 * Links the fragment's presenter field to Moxy. It lists one PresenterField named "presenter" with
 * no tag. Moxy gets the instance from the fragment's providePresenter, then bind writes it back
 * into the field.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `UrbanObjectDetailFragment$$PresentersBinder` : moxy.PresenterBinder<UrbanObjectDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UrbanObjectDetailFragment>> {
        val presenters = ArrayList<PresenterField<in UrbanObjectDetailFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<UrbanObjectDetailFragment>("presenter", null, UrbanObjectDetailPresenter::class.java) {
        override fun bind(target: UrbanObjectDetailFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back an UrbanObjectDetailPresenter, the class given to
            // PresenterField above.
            target.presenter = presenter as UrbanObjectDetailPresenter
        }
        override fun providePresenter(target: UrbanObjectDetailFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
