/*
 * Binds ITextInteracting to a new TextInteractor built around the injected ITextRepository. The
 * binding carries the PerActivity scope.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.agreement.ITextInteracting;
import info.raldevex.ko.domain.agreement.TextInteractor;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.repository.texts.ITextRepository;

@dagger.Module
public class TextsModule {

    @Provides
    @PerActivity
    ITextInteracting iTextInteracting(ITextRepository repository) {
        // Each call here builds a fresh interactor. Reuse within an activity comes only from the
        // scope annotation.
        return new TextInteractor(repository);
    }
}
