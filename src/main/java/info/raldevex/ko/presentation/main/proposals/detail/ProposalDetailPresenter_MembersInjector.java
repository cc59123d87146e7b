/*
 * Fills the detail presenter's single injected field, the unwatched-count subject, from a stored
 * provider each time injectMembers is called.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ProposalDetailPresenter_MembersInjector implements MembersInjector<ProposalDetailPresenter> {
  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider;

  public ProposalDetailPresenter_MembersInjector(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    this.subjectUnwatchedProposalsCountProvider = subjectUnwatchedProposalsCountProvider;
  }

  public static MembersInjector<ProposalDetailPresenter> create(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    return new ProposalDetailPresenter_MembersInjector(subjectUnwatchedProposalsCountProvider);
  }

  @Override
  public void injectMembers(ProposalDetailPresenter instance) {
    // Asks the provider for a value on every call, so injecting the same presenter twice can
    // assign a different subject if the binding is unscoped.
    injectSubjectUnwatchedProposalsCount(instance, subjectUnwatchedProposalsCountProvider.get());
  }

  /**
   * This static setter is also called by the presenter factory right after construction, so the
   * factory and this injector share one assignment path.
   */
  public static void injectSubjectUnwatchedProposalsCount(ProposalDetailPresenter instance,
      BehaviorSubject<UnwatchedProposalsCount> subjectUnwatchedProposalsCount) {
    instance.subjectUnwatchedProposalsCount = subjectUnwatchedProposalsCount;
  }
}
