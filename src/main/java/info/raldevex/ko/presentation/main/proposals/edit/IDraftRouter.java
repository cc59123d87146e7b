/*
 * Navigation contract for the draft editing screens. It opens the posting screen, the map picker
 * and upload-error handling, closes the draft activity with or without a result, and tracks the
 * current draft id, which EditPresenter updates after each save.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.presentation.images.IImageRouter;
import info.raldevex.ko.presentation.main.BaseRouter;

public interface IDraftRouter extends BaseRouter, IImageRouter {

  void goToPostProposalDraft(long draftId, FilledProposal filledProposal, boolean showWarning);

  void closeDraftActivity(boolean withResult);

  void setCurrentDraftId(long currentDraftId);

  void closeDraftActivityWithVillage(MyVillageProblem myVillageProblem);

  void goToMapFragment(MapFragment.IOnResult iOnResult);

  void onUploadError(IUploadErrorActions iUploadErrorActions);

  void removeLastFragment();
}
