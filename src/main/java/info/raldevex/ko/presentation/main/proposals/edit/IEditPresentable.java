/*
 * Operations the edit fragment calls on its presenter: saving, deleting and posting the draft,
 * choosing or loading its address, and passing in attachments, query args, history visibility and
 * a private warning. EditPresenter implements it, and getLastDraft returns that presenter's latest
 * draft snapshot.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.data.model.rest.proposals.ProposalAddress;
import info.raldevex.ko.presentation.common.IPresentable;

import java.util.ArrayList;

public interface IEditPresentable<View, Router> extends IPresentable<View, Router> {

  void isFilledProposal(FilledProposal filledProposal);

  void loadAddress(ProposalAddress proposalAddress);

  void saveDraft(EditPresenter.ISaveDraftCallback saved);

  void deleteDraft(long draftId);

  void deleteDraftWithDialog(long draftId);

  void setEditableAttachments(ArrayList<Attachment> attachments);

  void postProposal();

  void postProposal(boolean postMode);

  void clickChangeAddress();

  void enableShowInHistory(boolean enable);

  void onPrivate(String privateMessage);

  void setArgs(String args);

  Draft getLastDraft();
}
