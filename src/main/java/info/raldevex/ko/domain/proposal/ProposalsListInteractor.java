/*
 * Loads the different proposal lists by registering each SubRX with addSubscription and forwarding
 * it to IProposalRepository, mostly to its init methods. There is no @Inject constructor, so
 * whoever builds this class must supply the repository.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProposalsListInteractor extends ABaseInteractor implements IProposalListInteracting {
    private final IProposalRepository repository;

    public ProposalsListInteractor(IProposalRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadMyProposals(SubRX<Page<MessagesItem>> subRX, boolean init) {
        addSubscription(subRX);
        repository.initMyProposals(subRX, init);
    }

    @Override
    public void loadDraft(SubRX<Page<MessagesItem>> subRX) {
        addSubscription(subRX);
        repository.initDraft(subRX);
    }

    @Override
    public void loadWidgetProposals(SubRX<List<Proposal>> subRX) {
        addSubscription(subRX);
        repository.loadWidgetProposals(subRX);
    }

    @Override
    public void loadOtherProposals(SubRX<Page<MessagesItem>> subRX, boolean init) {
        addSubscription(subRX);
        repository.initOtherProposals(subRX, init);
    }

    @Override
    public void loadFavoritesProposals(SubRX<Page<MessagesItem>> subRX, boolean init) {
        addSubscription(subRX);
        repository.initFavoritesProposals(subRX, init);
    }
}
