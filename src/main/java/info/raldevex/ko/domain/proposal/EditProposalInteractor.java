/*
 * Carries out the draft editing flow: saving, loading and deleting a draft, uploading its images,
 * and posting it as a new proposal, as an edit of an existing one or as a village problem. Every
 * method except replaceImageUrl registers its SubRX with addSubscription and then passes it, with
 * the arguments unchanged, to IDraftRepository, which delivers the result. replaceImageUrl has no
 * callback and calls the repository directly.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import java.util.ArrayList;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class EditProposalInteractor extends ABaseInteractor implements IEditProposalInteracting {
    private final IDraftRepository draftRepository;


    public EditProposalInteractor(IDraftRepository draftRepository) {
        this.draftRepository = draftRepository;
    }

    @Override
    public void saveProposalDraft(SubRX<Draft> subRX, Draft draft) {
        addSubscription(subRX);
        draftRepository.saveDraft(subRX, draft);
    }

    @Override
    public void deleteDraft(SubRX<Boolean> subRX, long draftId) {
        addSubscription(subRX);
        draftRepository.deleteDraft(subRX, draftId);
    }

    @Override
    public void postProposalDraft(SubRX<Proposal> subRX, Draft draft,boolean isFeaturedFirst) {
        addSubscription(subRX);
        // isFeaturedFirst is forwarded as given; the interactor neither reads nor changes it.
        draftRepository.postProposalDraft(subRX, draft, isFeaturedFirst);
    }

    @Override
    public void postMyVillageProblem(SubRX<MyVillageProblem> subRX, Draft draft, long villageId) {
        addSubscription(subRX);
        draftRepository.postMyVillageProblem(subRX, draft, villageId);
    }

    @Override
    public void postEditedProposal(SubRX<Proposal> subRX, Draft draft, long oldProposalId) {
        addSubscription(subRX);
        draftRepository.postEditedProposal(subRX, draft, oldProposalId);
    }

    @Override
    public void getDraft(SubRX<Draft> subRX, long id) {
        addSubscription(subRX);
        draftRepository.getDraft(subRX, id);

    }
    @Override
    public void uploadImages(SubRX<Attachment> subRX, ArrayList<String> imagesSrc, ProgressUploadFile.UploadCallBack uploadCallBack) {
        addSubscription(subRX);
        // One SubRX<Attachment> is passed for the whole imagesSrc list, and upload progress goes
        // to uploadCallBack.
        draftRepository.uploadImages(subRX, imagesSrc, uploadCallBack);

    }
    @Override
    public void replaceImageUrl(long id, String oldUrl, Attachment attachment) {
        // No subscription is registered because there is no callback; id, oldUrl and the new
        // attachment go straight to the repository.
        draftRepository.replaceImageUrl(id, oldUrl, attachment);


    }

}
