/*
 * Contract for the draft editing screen: store, fetch and delete a draft, upload its images, swap
 * an image URL for an uploaded attachment, and submit the draft as a new proposal, an edited
 * proposal or a village problem.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.domain.common.IInteracting;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import java.util.ArrayList;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IEditProposalInteracting extends IInteracting {
    void saveProposalDraft(SubRX<Draft> subRX, Draft draft);

    void deleteDraft(SubRX<Boolean> subRX, long draftId);

    void postProposalDraft(SubRX<Proposal> subRX, Draft draft, boolean isFeaturedFirst);

    void postMyVillageProblem(SubRX<MyVillageProblem> subRX, Draft draft, long villageId);

    void postEditedProposal(SubRX<Proposal> subRX, Draft draft, long oldProposalId);

    void getDraft(SubRX<Draft> subRX, long id);
    void uploadImages(SubRX<Attachment>subRX, ArrayList<String>imagesSrc, ProgressUploadFile.UploadCallBack uploadCallBack);

    /**
     * The only method here without a SubRX, so it gives no result back to the caller.
     */
    void replaceImageUrl(long id, String oldUrl, Attachment attachment);

}
