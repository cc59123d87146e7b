/*
 * Contract for keeping drafts locally and sending them to the server. Results are delivered
 * through a SubRX callback rather than a return value. The one exception is replaceImageUrl, which
 * has neither a callback nor a return.
 */
package info.raldevex.ko.domain.repository.proposals.draft;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import java.util.ArrayList;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IDraftRepository {

    void saveDraft(SubRX<Draft> rxResult, Draft draft);

    void getDraft(SubRX<Draft> rxResult, long draftId);

    void deleteDraft(SubRX<Boolean> rxResult, long draftId);

    void addImageUrl(SubRX<Boolean> rxResult, long draftId, String imageUri);

    void replaceImageUrl(long draftId, String oldImagePath, Attachment newAttachment);

    void deleteImageUrl(SubRX<Boolean> rxResult, long draftId, String imageUri);

    /**
     * Uploads each path and emits one Attachment per uploaded file; the callback is passed along
     * to every upload.
     */
    void uploadImages(SubRX<Attachment> rxResult, ArrayList<String> imagePaths, ProgressUploadFile.UploadCallBack uploadCallBack);

    /**
     * isPrivate selects the anonymous-proposal endpoint in the REST layer instead of the public
     * one.
     */
    void postProposalDraft(SubRX<Proposal> rxResult, Draft draft, boolean isPrivate);

    void postMyVillageProblem(SubRX<MyVillageProblem> rxResult,
            Draft draft,
            long villageId);

    void postEditedProposal(SubRX<Proposal> rxResult, Draft draft, long proposalId);

}
