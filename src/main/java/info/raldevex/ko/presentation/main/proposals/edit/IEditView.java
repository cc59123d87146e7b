/*
 * Read-and-write contract for the draft form. EditPresenter reads type, category, message, address
 * and draft id from it to build a Draft, and writes a loaded draft back through the setters. It
 * also asks the view to re-check the post button and to show the private warning, with a callback
 * that runs on approval.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.os.Parcelable;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.presentation.common.IBaseView;

import java.util.List;

import soft.eac.appmvptemplate.services.location.AddressLocation;

public interface IEditView extends IBaseView {

    ProposalType getProposalType();

    Category getCategory();

    String getMessage();

    AddressLocation getAddressLocation();

    long getDraftId();

    void setDraftType(ProposalType proposalType);

    void setDraftCategory(Category category);

    void setMessage(String message);

    void setImagesUrls(List<Attachment> imageUrls);

    void setAddressLocation(AddressLocation addressLocation);

    void showOnPrivateWarning(Runnable onApproved, String message);

    Parcelable getFilledProposal();

    void validateEnabledButtonPost();

    void setDraftId(long draftId);
}
