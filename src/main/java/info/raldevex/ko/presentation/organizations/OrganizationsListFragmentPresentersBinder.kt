/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one field
 * descriptor, named "presenter" with a null tag. Its providePresenter asks the fragment for the
 * Dagger-injected instance, and its bind writes the presenter Moxy keeps back into the fragment.
 */
package info.raldevex.ko.presentation.organizations

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrganizationsListFragment$$PresentersBinder` : moxy.PresenterBinder<OrganizationsListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in OrganizationsListFragment>> = mutableListOf<PresenterField<in OrganizationsListFragment>>(
            PresenterBinder()

        )

    inner class PresenterBinder: PresenterField<OrganizationsListFragment>(
                    "presenter",
                    null,
                    OrganizationsListPresenter::class.java) {
            override fun bind(target: OrganizationsListFragment, presenter: MvpPresenter<*>?) {
            // Casts to OrganizationsListPresenter, so a presenter of another type throws
            // ClassCastException.
            target.presenter = presenter as OrganizationsListPresenter
        }

        override fun providePresenter(delegateTag: OrganizationsListFragment): MvpPresenter<*>? =  delegateTag.providePresenter()
    }

}
