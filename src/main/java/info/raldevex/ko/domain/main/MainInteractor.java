/*
 * Forwards a dictionary update request from the domain layer to the dictionary repository. The
 * SubRX subscriber is passed through unchanged, so any result or error reaches the caller from the
 * repository.
 */
package info.raldevex.ko.domain.main;

import info.raldevex.ko.data.model.rest.DictionaryListResponse;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class MainInteractor extends ABaseInteractor implements IMainInteracting {
    private final IDictionaryRepository dictionaryRepository;

    /**
     * Dagger supplies the repository; the interactor holds no other state.
     */
    @Inject
    public MainInteractor(IDictionaryRepository dictionaryRepository) {
        this.dictionaryRepository = dictionaryRepository;
    }

    @Override
    public void updateDictionary(SubRX<DictionaryListResponse> rx) {
        dictionaryRepository.updateDictionary(rx);
    }
}
