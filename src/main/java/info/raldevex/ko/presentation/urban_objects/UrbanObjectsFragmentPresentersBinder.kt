/*
 * Connects UrbanObjectsFragment to Moxy's presenter handling. getPresenterFields lists one field,
 * "presenter", with no tag; Moxy obtains the instance through the fragment's providePresenter, and
 * bind casts it and writes it back into that field.
 */
package info.raldevex.ko.presentation.urban_objects

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UrbanObjectsFragment$$PresentersBinder` : moxy.PresenterBinder<UrbanObjectsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UrbanObjectsFragment>> {

        val presenterFields: MutableList<PresenterField<in UrbanObjectsFragment>> =
            ArrayList(1)

        presenterFields.add(PresenterBinder())

        return presenterFields
    }

    inner class PresenterBinder : PresenterField<UrbanObjectsFragment>(
        "presenter", null,
        UrbanObjectsPresenter::class.java
    ) {
        override fun bind(target: UrbanObjectsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UrbanObjectsPresenter
        }

        override fun providePresenter(target: UrbanObjectsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
