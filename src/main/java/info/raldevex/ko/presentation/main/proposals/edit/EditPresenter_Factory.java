/*
 * Dagger factory that builds EditPresenter from three providers. get() pulls one value from each
 * provider and passes them to the constructor through newInstance, so each get() call constructs a
 * new presenter.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
  /**
   * Providers are kept rather than their values, so the dependencies are resolved again at every
   * get().
   */
  private final Provider<IEditProposalInteracting> interactorProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public EditPresenter_Factory(
      Provider<IEditProposalInteracting> interactorProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.interactorProvider = interactorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public EditPresenter get() {
    return newInstance(
        interactorProvider.get(), profileRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  /**
   * create is the static way to wire the factory from providers. newInstance builds a presenter
   * from values that are already resolved, with no providers involved.
   */
  public static EditPresenter_Factory create(
      Provider<IEditProposalInteracting> interactorProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new EditPresenter_Factory(
        interactorProvider, profileRepositoryProvider, subjectFilterStateProvider);
  }

  public static EditPresenter newInstance(
      IEditProposalInteracting interactor,
      IProfileRepository profileRepository,
      PublishSubject<Boolean> subjectFilterState) {
    return new EditPresenter(interactor, profileRepository, subjectFilterState);
  }
}
