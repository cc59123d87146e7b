/*
 * Contract for the proposal detail presenter, generic over its view and router types: it loads a
 * proposal by id, sends comments and ratings of the administration's response, handles sharing and
 * refresh, and reacts to image clicks.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.main.ImageClickable;

public interface IProposalPresentable<View, Router> extends IPresentable<View, Router>, ImageClickable {
    void loadInfo(long proposalId);

    void sentComment(long proposalId, String commentText);

    void shareLink();

    void onShareClicked();

    void onRefreshView();

    void sendRatingForResponseOfAdministration(long proposalId, int rating);
}
