/*
 * Dagger factory that builds ProposalsListPresenter in two steps. It calls the constructor with
 * values from three providers, then sets the filter-state subject through the members injector.
 * Each get call pulls new values from the providers and returns a new presenter.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

@SuppressWarnings("all")
public final class ProposalsListPresenter_Factory implements Factory<ProposalsListPresenter> {
  private final Provider<IProposalListInteracting> proposalsListInteractorProvider;

  private final Provider<IProposalInteracting> interactorProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  /**
   * Used only after construction, because the subject is injected into a field rather than passed
   * to the constructor.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ProposalsListPresenter_Factory(
      Provider<IProposalListInteracting> proposalsListInteractorProvider,
      Provider<IProposalInteracting> interactorProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.proposalsListInteractorProvider = proposalsListInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  /**
   * Construction must come before field injection, since injectSubjectFilterState writes into the
   * finished instance.
   */
  @Override
  public ProposalsListPresenter get() {
    ProposalsListPresenter instance = newInstance(proposalsListInteractorProvider.get(), interactorProvider.get(), likesRepositoryProvider.get());
    ProposalsListPresenter_MembersInjector.injectSubjectFilterState(instance, subjectFilterStateProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static ProposalsListPresenter_Factory create(
      Provider<IProposalListInteracting> proposalsListInteractorProvider,
      Provider<IProposalInteracting> interactorProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ProposalsListPresenter_Factory(proposalsListInteractorProvider, interactorProvider, likesRepositoryProvider, subjectFilterStateProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has no subjectFilterState until
   * injectSubjectFilterState is called on it.
   */
  public static ProposalsListPresenter newInstance(IProposalListInteracting proposalListInteractor,
      IProposalInteracting interactor, ILikesRepository likesRepository) {
    return new ProposalsListPresenter(proposalListInteractor, interactor, likesRepository);
  }
}
