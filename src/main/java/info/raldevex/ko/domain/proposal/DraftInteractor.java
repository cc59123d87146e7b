/*
 * Adds or removes image URLs on the stored draft identified by draftId. Each method registers the
 * SubRX and forwards the call to the draft repository, which reports the Boolean outcome.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class DraftInteractor extends ABaseInteractor implements IDraftInteracting {
    private final IDraftRepository repository;


    @Inject
    public DraftInteractor(DraftRepository repository) {
        this.repository = repository;

    }

    @Override
    public void addImageUrl(SubRX<Boolean> subRX,long draftId, String url) {
            addSubscription(subRX);
            repository.addImageUrl(subRX, draftId, url);

    }

    @Override
    public void deleteImageUrl(SubRX<Boolean> subRX,long draftId, String id) {
        addSubscription(subRX);
        repository.deleteImageUrl(subRX, draftId, id);

    }

}
