/*
 * Implements text loading by registering the caller's subscriber with the inherited base
 * interactor and then forwarding the key to the injected ITextRepository.
 */
package info.raldevex.ko.domain.agreement;

import info.raldevex.ko.data.model.database.Text;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.texts.ITextRepository;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class TextInteractor extends ABaseInteractor implements ITextInteracting {

    private final ITextRepository textRepository;

    @Inject
    public TextInteractor(ITextRepository textRepository) {
        this.textRepository = textRepository;
    }

    @Override
    public void loadText(SubRX<Text> rx, String key) {
        // The subscriber is passed to addSubscription before the repository starts loading into
        // it.
        addSubscription(rx);
        textRepository.loadText(rx, key);
    }
}
