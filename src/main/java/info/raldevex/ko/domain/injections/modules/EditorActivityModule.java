/*
 * Dagger module for the editor activity. It pulls in EditorFragmentModule's bindings and binds
 * IDraftInteracting to a DraftInteractor built on the concrete DraftRepository.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.proposal.DraftInteractor;
import info.raldevex.ko.domain.proposal.IDraftInteracting;
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository;

@dagger.Module(
        includes = {
                EditorFragmentModule.class
        }
)
public class EditorActivityModule {

    // Shared within a PerActivity component.
    @Provides
    @PerActivity
    IDraftInteracting interactor(DraftRepository repository){
        return new DraftInteractor(repository);
    }
}
