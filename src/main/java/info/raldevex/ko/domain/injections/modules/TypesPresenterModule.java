/*
 * Declares two PerActivity bindings that form a chain. ITypePresentable is a TypePresenter built
 * on an ITypeProposalInteracting, and that interactor is a TypeProposalInteractor built on an
 * ITypesRepository. Requesting the presenter therefore also requires the interactor and a
 * repository.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;
import info.raldevex.ko.domain.proposal.TypeProposalInteractor;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;
import info.raldevex.ko.presentation.main.proposals.edit.ITypePresentable;
import info.raldevex.ko.presentation.main.proposals.edit.TypePresenter;

@dagger.Module
public class TypesPresenterModule {

    @Provides
    @PerActivity
    ITypePresentable iTypePresentable(ITypeProposalInteracting interacting) {
        return new TypePresenter(interacting);
    }

    @Provides
    @PerActivity
    ITypeProposalInteracting iTypeProposalInteracting(ITypesRepository repository) {
        // This binding also satisfies the interactor parameter of iTypePresentable above.
        return new TypeProposalInteractor(repository);
    }
}
