/*
 * Loads proposal types on start and shows them in the types view, with a placeholder entry
 * inserted at position 0. That entry has id -1 and the name "Не выбрано", so the picker offers an
 * unselected choice first. onStop cancels the interactor's subscriptions.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;
import info.raldevex.ko.presentation.common.ABaseSimplePresenter;

import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class TypePresenter extends ABaseSimplePresenter<TypesView> implements ITypePresentable<TypesView> {
    private final ITypeProposalInteracting interactor;

    @Inject
    public TypePresenter(ITypeProposalInteracting interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onStart() {
        // The throwable is not examined, so a failed load leaves the view unfilled.
        interactor.getTypes(new SubRX<List<ProposalType>>((list, throwable) -> {
            if (list != null) {
                ProposalType proposalType = new ProposalType();
                proposalType.setId(-1L);
                proposalType.setName("Не выбрано");
                // The list returned by the interactor is changed in place: e.g. three types become
                // four entries, with the placeholder first.
                list.add(0, proposalType);
                getView().fillData(list);


            }
            return null;
        }));
    }

    @Override
    public void onStop() {
        interactor.unsubscribe();
    }

    @Override
    public void onItemSelected(ProposalType proposalType) {

    }
}
