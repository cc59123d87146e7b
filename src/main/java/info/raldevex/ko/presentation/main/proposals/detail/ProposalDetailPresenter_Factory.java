/*
 * Builds detail presenters in two steps. get pulls five dependencies from their providers and
 * passes them to the constructor through newInstance. It then pulls the unwatched-count subject
 * and writes it into the new presenter's field through the presenter's members injector. Because
 * the subject is set only after the constructor returns, constructor code sees that field unset.
 * create and the constructor only store the six providers; nothing is resolved until get is
 * called, and each get builds a new presenter.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ProposalDetailPresenter_Factory implements Factory<ProposalDetailPresenter> {
  private final Provider<IProposalInteracting> interactorProvider;

  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IContestRepository> contestRepositoryProvider;

  /**
   * Not a constructor argument of the presenter; get uses it only for the field-setting step after
   * construction.
   */
  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider;

  public ProposalDetailPresenter_Factory(Provider<IProposalInteracting> interactorProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    this.interactorProvider = interactorProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.contestRepositoryProvider = contestRepositoryProvider;
    this.subjectUnwatchedProposalsCountProvider = subjectUnwatchedProposalsCountProvider;
  }

  @Override
  public ProposalDetailPresenter get() {
    // The provider order here must match the parameter order of newInstance: interactor, likes,
    // comments, onboarding, contest.
    ProposalDetailPresenter instance = newInstance(interactorProvider.get(), likesRepositoryProvider.get(), commentsRepositoryProvider.get(), onboardingRepositoryProvider.get(), contestRepositoryProvider.get());
    // Reuses the static setter from the members injector, so both construction paths assign this
    // field the same way.
    ProposalDetailPresenter_MembersInjector.injectSubjectUnwatchedProposalsCount(instance, subjectUnwatchedProposalsCountProvider.get());
    return instance;
  }

  public static ProposalDetailPresenter_Factory create(
      Provider<IProposalInteracting> interactorProvider,
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IContestRepository> contestRepositoryProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    return new ProposalDetailPresenter_Factory(interactorProvider, likesRepositoryProvider, commentsRepositoryProvider, onboardingRepositoryProvider, contestRepositoryProvider, subjectUnwatchedProposalsCountProvider);
  }

  /**
   * Plain construction without the field step; a caller using this directly must set the
   * unwatched-count subject itself.
   */
  public static ProposalDetailPresenter newInstance(IProposalInteracting interactor,
      ILikesRepository likesRepository, ICommentsRepository commentsRepository,
      IOnboardingRepository onboardingRepository, IContestRepository contestRepository) {
    return new ProposalDetailPresenter(interactor, likesRepository, commentsRepository, onboardingRepository, contestRepository);
  }
}
