/*
 * Serves single-proposal use cases by passing each request and its SubRX to IProposalRepository.
 * The first five methods call addSubscription with the SubRX before delegating. updateFavorite,
 * markResponsesAsView and getUnwatchedResponsesCount hand the SubRX to the repository without that
 * call. getDetailProposal maps onto the repository's initDetailProposal.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProposalInteractor extends ABaseInteractor implements IProposalInteracting {

    private final IProposalRepository proposalRepository;

    @Inject
    public ProposalInteractor(IProposalRepository repository) {
        this.proposalRepository = repository;
    }


    @Override
    public void getDetailProposal(SubRX<Proposal> subRX, long id, boolean isEditProposal) {
        addSubscription(subRX);
        // id and isEditProposal are passed on unchanged; this method does not branch on the flag
        // itself.
        proposalRepository.initDetailProposal(subRX, id, isEditProposal);
    }

    @Override
    public void getShareInfoFacebook(SubRX<ShareInfo> subRX) {
        addSubscription(subRX);
        proposalRepository.getShareInfoFacebook(subRX);
    }

    @Override
    public void getProposalShareInfo(SubRX<ShareInfo> subRX, long proposalId) {
        addSubscription(subRX);
        proposalRepository.getProposalShareInfo(subRX, proposalId);
    }

    @Override
    public void postComment(SubRX<Comment> subRX, long parentProposalId, String text) {
        addSubscription(subRX);
        proposalRepository.postComment(subRX, parentProposalId, text);

    }

    @Override
    public void sendRatingForResponseOfAdministration(SubRX<BaseResponse> subRX, long proposalId, int rating) {
        addSubscription(subRX);
        // proposalId and rating reach the repository unchanged, and the BaseResponse delivered to
        // subRX comes from the repository.
        proposalRepository.sendRatingForResponseOfAdministration(subRX, proposalId, rating);
    }

    @Override
    public void updateFavorite(SubRX<Boolean> subRX, long proposalId) {
        proposalRepository.updateFavorite(subRX, proposalId);
    }

    @Override
    public void markResponsesAsView(SubRX<Boolean> subRX, ResponsesIds ids) {
        proposalRepository.markResponsesAsView(subRX, ids);
    }

    @Override
    public void getUnwatchedResponsesCount(SubRX<UnwatchedProposalsCount> subRX) {
        proposalRepository.getUnwatchedResponsesCount(subRX);
    }
}
