/*
 * Sets the detail fragment's injected fields. The constructor stores three providers, and
 * injectMembers pulls one value from each and assigns the presenter, the read-proposal subject and
 * the unwatched-count subject, in that order. The static inject methods write the fields directly,
 * so they can also be called without an injector instance.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Named;

public final class ProposalDetailFragment_MembersInjector implements MembersInjector<ProposalDetailFragment> {
  private final Provider<ProposalDetailPresenter> presenterProvider;

  /**
   * Supplies the Proposal subject that the named qualifier on injectOnReadProposalSubject selects.
   */
  private final Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider;

  /**
   * Same subject type that the presenter also receives; whether the two get the same instance
   * depends on how this binding is scoped.
   */
  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider;

  public ProposalDetailFragment_MembersInjector(
      Provider<ProposalDetailPresenter> presenterProvider,
      Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    this.presenterProvider = presenterProvider;
    this.onReadProposalSubjectProvider = onReadProposalSubjectProvider;
    this.subjectUnwatchedProposalsCountProvider = subjectUnwatchedProposalsCountProvider;
  }

  public static MembersInjector<ProposalDetailFragment> create(
      Provider<ProposalDetailPresenter> presenterProvider,
      Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> subjectUnwatchedProposalsCountProvider) {
    return new ProposalDetailFragment_MembersInjector(presenterProvider, onReadProposalSubjectProvider, subjectUnwatchedProposalsCountProvider);
  }

  @Override
  public void injectMembers(ProposalDetailFragment instance) {
    // Every get call happens here, at injection time, so a provider that creates new objects gives
    // this fragment its own instances.
    injectPresenter(instance, presenterProvider.get());
    injectOnReadProposalSubject(instance, onReadProposalSubjectProvider.get());
    injectSubjectUnwatchedProposalsCount(instance, subjectUnwatchedProposalsCountProvider.get());
  }

  public static void injectPresenter(ProposalDetailFragment instance,
      ProposalDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier picks which BehaviorSubject<Proposal> binding is meant; an unqualified subject
   * of that type would be a different binding key.
   */
  @Named("NAMED_SUBJECT_READ_PROPOSAL_ID")
  public static void injectOnReadProposalSubject(ProposalDetailFragment instance,
      BehaviorSubject<Proposal> onReadProposalSubject) {
    instance.onReadProposalSubject = onReadProposalSubject;
  }

  public static void injectSubjectUnwatchedProposalsCount(ProposalDetailFragment instance,
      BehaviorSubject<UnwatchedProposalsCount> subjectUnwatchedProposalsCount) {
    instance.subjectUnwatchedProposalsCount = subjectUnwatchedProposalsCount;
  }
}
