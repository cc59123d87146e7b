/*
 * Dagger Factory for PostProposalDraftPresenter. create stores the two providers. Each get() call
 * takes a fresh interactor and subject from them and builds a new presenter through newInstance,
 * which simply calls the constructor. No instance is cached here, so any scoping comes from
 * whoever wraps this factory.
 */
package info.raldevex.ko.presentation.images;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PostProposalDraftPresenter_Factory implements Factory<PostProposalDraftPresenter> {
  private final Provider<IEditProposalInteracting> interactorProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public PostProposalDraftPresenter_Factory(Provider<IEditProposalInteracting> interactorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.interactorProvider = interactorProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public PostProposalDraftPresenter get() {
    // A new presenter is built on every call.
    return newInstance(interactorProvider.get(), subjectFilterStateProvider.get());
  }

  public static PostProposalDraftPresenter_Factory create(
      Provider<IEditProposalInteracting> interactorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new PostProposalDraftPresenter_Factory(interactorProvider, subjectFilterStateProvider);
  }

  public static PostProposalDraftPresenter newInstance(IEditProposalInteracting interactor,
      PublishSubject<Boolean> subjectFilterState) {
    return new PostProposalDraftPresenter(interactor, subjectFilterState);
  }
}
