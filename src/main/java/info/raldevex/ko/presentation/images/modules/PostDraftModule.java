/*
 * Wires the draft-posting presenter: an EditProposalInteractor is built over the draft repository.
 * The presenter then receives that interactor plus a named PublishSubject<Boolean>. Neither
 * provider is scoped, so each request makes new objects.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.domain.proposal.EditProposalInteractor;
import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;
import info.raldevex.ko.presentation.images.IPostProposalDraftPresenter;
import info.raldevex.ko.presentation.images.PostProposalDraftPresenter;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

@Module
public class PostDraftModule {

    @Provides
    IPostProposalDraftPresenter iPostProposalDraftPresenter(IEditProposalInteracting interactor, @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
            PublishSubject<Boolean> stateSubject) {
        return new PostProposalDraftPresenter(interactor, stateSubject);
    }

    @Provides
    IEditProposalInteracting iEditProposalInteracting(IDraftRepository repository) {
        return new EditProposalInteractor(repository);
    }

}
