package info.raldevex.ko.presentation.main.proposals.page;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ProposalsPageFragment_MembersInjector implements MembersInjector<ProposalsPageFragment> {
  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountSubjectProvider;

  public ProposalsPageFragment_MembersInjector(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountSubjectProvider) {
    this.unwatchedProposalsCountSubjectProvider = unwatchedProposalsCountSubjectProvider;
  }

  public static MembersInjector<ProposalsPageFragment> create(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountSubjectProvider) {
    return new ProposalsPageFragment_MembersInjector(unwatchedProposalsCountSubjectProvider);
  }

  @Override
  public void injectMembers(ProposalsPageFragment instance) {
    injectUnwatchedProposalsCountSubject(instance, unwatchedProposalsCountSubjectProvider.get());
  }

  public static void injectUnwatchedProposalsCountSubject(ProposalsPageFragment instance,
      BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountSubject) {
    instance.unwatchedProposalsCountSubject = unwatchedProposalsCountSubject;
  }
}
