/*
 * Connects OrganizationDetailFragment's presenter field to Moxy. getPresenterFields returns one
 * PresenterField for the presenter property. That field asks the fragment's providePresenter for
 * the instance, and bind assigns the resulting presenter back into the fragment.
 */
package info.raldevex.ko.presentation.organizations.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `OrganizationDetailFragment$$PresentersBinder` : moxy.PresenterBinder<OrganizationDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrganizationDetailFragment>> {
        val fields = ArrayList<PresenterField<in OrganizationDetailFragment>>(1)
        fields.add(PresenterBinder())
        return fields
    }


    inner class PresenterBinder : PresenterField<OrganizationDetailFragment>("presenter", null, OrganizationDetailPresenter::class.java) {

        override fun bind(delegate: OrganizationDetailFragment, presenter: MvpPresenter<*>) {
            // The cast expects Moxy to supply an OrganizationDetailPresenter for this field, and
            // it throws ClassCastException otherwise.
            delegate.presenter = presenter as OrganizationDetailPresenter
        }

        override fun providePresenter(delegate: OrganizationDetailFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
