/*
 * Fetches the proposal types by registering the SubRX with addSubscription and asking
 * ITypesRepository.initTypes to deliver the list to it.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class TypeProposalInteractor extends ABaseInteractor implements ITypeProposalInteracting {
    /**
     * Set once by the injected constructor and never reassigned in this class.
     */
    private ITypesRepository repository;

    @Inject
    public TypeProposalInteractor(ITypesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getTypes(SubRX<List<ProposalType>> subRX) {
        addSubscription(subRX);
        repository.initTypes(subRX);
    }
}
