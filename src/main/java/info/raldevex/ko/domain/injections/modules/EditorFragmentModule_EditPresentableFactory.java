/*
 * Dagger factory for the edit presenter. It holds the module and three providers, resolves all
 * three on each get, and passes the values to EditorFragmentModule.editPresentable through a
 * static helper. Callers that already have the values can use that static helper and skip the
 * providers.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.main.proposals.edit.IEditPresentable;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EditorFragmentModule_EditPresentableFactory implements Factory<IEditPresentable> {
  private final EditorFragmentModule module;

  private final Provider<IEditProposalInteracting> editProposalInteractingProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public EditorFragmentModule_EditPresentableFactory(EditorFragmentModule module,
      Provider<IEditProposalInteracting> editProposalInteractingProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.module = module;
    this.editProposalInteractingProvider = editProposalInteractingProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public IEditPresentable get() {
    // Providers are read in the order interactor, profile repository, subject, matching the module
    // method's parameters. Each call builds a new presenter.
    return editPresentable(module, editProposalInteractingProvider.get(), profileRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static EditorFragmentModule_EditPresentableFactory create(EditorFragmentModule module,
      Provider<IEditProposalInteracting> editProposalInteractingProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new EditorFragmentModule_EditPresentableFactory(module, editProposalInteractingProvider, profileRepositoryProvider, subjectFilterStateProvider);
  }

  public static IEditPresentable editPresentable(EditorFragmentModule instance,
      IEditProposalInteracting editProposalInteracting, IProfileRepository profileRepository,
      PublishSubject<Boolean> subjectFilterState) {
    // A null presenter from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.editPresentable(editProposalInteracting, profileRepository, subjectFilterState));
  }
}
