/*
 * Contract for actions on a single proposal: loading its details and share information, posting a
 * comment, rating the administration's response, updating favourite state, marking responses as
 * viewed and counting unwatched responses.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds;
import info.raldevex.ko.domain.common.IInteracting;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IProposalInteracting extends IInteracting {

    void getDetailProposal(SubRX<Proposal> subRX, long id, boolean isEditProposal);
    void getShareInfoFacebook(SubRX<ShareInfo> subRX);
    void getProposalShareInfo(SubRX<ShareInfo> subRX, long proposalId);

    void postComment(SubRX<Comment> subRX, long parentProposalId, String text);
    /**
     * rating is a plain int; this contract states no allowed range for it.
     */
    void sendRatingForResponseOfAdministration(SubRX<BaseResponse> subRX, long proposalId, int rating);

    void updateFavorite(SubRX<Boolean> subRX, long id);

    void markResponsesAsView(SubRX<Boolean> subRX, ResponsesIds ids);

    void getUnwatchedResponsesCount(SubRX<UnwatchedProposalsCount> subRX);
}
