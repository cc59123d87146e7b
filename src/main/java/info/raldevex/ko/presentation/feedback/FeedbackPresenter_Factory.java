/*
 * Builds FeedbackPresenter objects for Dagger from two stored providers, one for
 * IProfileRepository and one for IProposalRepository. Each get call fetches one value from each
 * provider and passes both to newInstance, which calls the presenter constructor.
 */
package info.raldevex.ko.presentation.feedback;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProposalRepository> proposalRepositoryProvider;

  public FeedbackPresenter_Factory(
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.proposalRepositoryProvider = proposalRepositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Argument order matters: the profile repository comes first and the proposal repository
    // second, matching the constructor's parameters.
    return newInstance(profileRepositoryProvider.get(), proposalRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same profile-then-proposal order as the constructor.
   */
  public static FeedbackPresenter_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProposalRepository> proposalRepositoryProvider) {
    return new FeedbackPresenter_Factory(profileRepositoryProvider, proposalRepositoryProvider);
  }

  public static FeedbackPresenter newInstance(
      IProfileRepository profileRepository, IProposalRepository proposalRepository) {
    return new FeedbackPresenter(profileRepository, proposalRepository);
  }
}
