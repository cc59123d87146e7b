/*
 * Wires the fragment's single presenter field for Moxy. It reports one field named presenter of
 * type ProposalDetailPresenter, gets the instance from the fragment's providePresenter, and writes
 * the bound presenter back into the fragment.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProposalDetailFragment$$PresentersBinder` :
    moxy.PresenterBinder<ProposalDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProposalDetailFragment>> {
        // A capacity of 1 matches the single presenter field.
        val presenterFields = ArrayList<PresenterField<in ProposalDetailFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<ProposalDetailFragment>("presenter", null, ProposalDetailPresenter::class.java) {
        override fun bind(
            target: ProposalDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as ProposalDetailPresenter
        }

        override fun providePresenter(target: ProposalDetailFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
