/*
 * Dagger module for the edit screen. It builds an EditProposalInteractor over the draft
 * repository, then an EditPresenter from that interactor, the profile repository and the app-wide
 * filter-state subject.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.proposal.EditProposalInteractor;
import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;
import info.raldevex.ko.presentation.main.proposals.edit.EditPresenter;
import info.raldevex.ko.presentation.main.proposals.edit.IEditPresentable;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

@dagger.Module
public class EditorFragmentModule {

    @Provides
    @PerActivity
    IEditPresentable editPresentable(IEditProposalInteracting interacting,
                                     IProfileRepository repository,
                                     @Named(AppModule.NAMED_SUBJECT_FILTER_CONTENT_STATE) PublishSubject<Boolean> subject){
        // The subject comes from the binding under AppModule's filter-state name. Without the
        // @Named qualifier, Dagger would look for an unnamed PublishSubject binding.
        return new EditPresenter(interacting, repository, subject);
    }

    /**
     * Unlike EditorActivityModule, this asks for the IDraftRepository interface.
     */
    @Provides
    @PerActivity
    IEditProposalInteracting iEditProposalInteracting(IDraftRepository repository){
        return new EditProposalInteractor(repository);
    }


}
