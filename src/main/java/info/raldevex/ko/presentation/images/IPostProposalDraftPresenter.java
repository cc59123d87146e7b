/*
 * Presenter contract for posting a draft: post by id with the filled proposal, mark the post
 * private first, and cancel with a success flag.
 */
package info.raldevex.ko.presentation.images;

import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.presentation.common.IPresentable;

public interface IPostProposalDraftPresenter<View, Router> extends IPresentable<View, Router> {
    void cancelPostProposalDraft(boolean isSuccess);
    void postProposalDraft(long id, FilledProposal filledProposal);
    void onPrivate();
}
