/*
 * Registers the fragment's single presenter field with Moxy. getPresenterFields returns one
 * PresenterBinder, which asks the fragment for its presenter through providePresenter and writes
 * the instance Moxy hands back into the fragment's presenter field.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import java.util.List;

public class ProposalsListFragment$$PresentersBinder extends moxy.PresenterBinder<ProposalsListFragment> {

    @Override
    public List<moxy.presenter.PresenterField<? super ProposalsListFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super ProposalsListFragment>> presenters = new java.util.ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends moxy.presenter.PresenterField<ProposalsListFragment> {
        public PresenterBinder() {
            super("presenter", null, ProposalsListPresenter.class);
        }

        @Override
        public void bind(ProposalsListFragment target, moxy.MvpPresenter presenter) {
            // The cast holds because the presenter Moxy passes is the one providePresenter
            // supplied, which is a ProposalsListPresenter.
            target.presenter = (ProposalsListPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ProposalsListFragment target) {
            return target.providePresenter();
        }
    }
}
