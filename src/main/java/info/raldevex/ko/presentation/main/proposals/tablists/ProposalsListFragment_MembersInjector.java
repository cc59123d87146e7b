/*
 * Fills the two injected fields of a ProposalsListFragment. injectMembers takes the presenter and
 * the read-proposal subject from their providers and assigns them through the static helpers. Each
 * call fetches values from the providers again, so whether fragments share a presenter depends on
 * how those providers are bound.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.database.Proposal;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Named;

public final class ProposalsListFragment_MembersInjector implements MembersInjector<ProposalsListFragment> {
  private final Provider<ProposalsListPresenter> presenterProvider;

  private final Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider;

  public ProposalsListFragment_MembersInjector(Provider<ProposalsListPresenter> presenterProvider,
      Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.onReadProposalSubjectProvider = onReadProposalSubjectProvider;
  }

  public static MembersInjector<ProposalsListFragment> create(
      Provider<ProposalsListPresenter> presenterProvider,
      Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider) {
    return new ProposalsListFragment_MembersInjector(presenterProvider, onReadProposalSubjectProvider);
  }

  /**
   * This must run before the fragment's view is created, because onViewCreated subscribes to
   * onReadProposalSubject without checking it for null.
   */
  @Override
  public void injectMembers(ProposalsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOnReadProposalSubject(instance, onReadProposalSubjectProvider.get());
  }

  public static void injectPresenter(ProposalsListFragment instance,
      ProposalsListPresenter presenter) {
    // Writes the package-visible field directly, which is why this class sits in the fragment's
    // package.
    instance.presenter = presenter;
  }

  @Named("NAMED_SUBJECT_READ_PROPOSAL_ID")
  public static void injectOnReadProposalSubject(ProposalsListFragment instance,
      BehaviorSubject<Proposal> onReadProposalSubject) {
    instance.onReadProposalSubject = onReadProposalSubject;
  }
}
