/*
 * Contract for loading proposal lists: the user's own proposals, drafts, other proposals,
 * favourites, and a plain list for a widget. The paged lists deliver Page<MessagesItem>, while the
 * widget list delivers List<Proposal>. The boolean on three of the loaders is named noCache here.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.domain.common.IInteracting;

import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IProposalListInteracting extends IInteracting {
    void loadMyProposals(SubRX<Page<MessagesItem>> subRX, boolean noCache);
    void loadDraft(SubRX<Page<MessagesItem>> subRX);
    void loadWidgetProposals(SubRX<List<Proposal>> subRX);
    void loadOtherProposals(SubRX<Page<MessagesItem>> subRX, boolean noCache);
    void loadFavoritesProposals(SubRX<Page<MessagesItem>> subRX, boolean noCache);
}
