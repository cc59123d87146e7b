/*
 * Dagger factory for ProposalInteractor: each get() call takes a repository from
 * proposalRepositoryProvider and builds a new interactor through newInstance. create wraps a
 * provider in a factory, and newInstance builds one interactor from a repository already at hand.
 */
package info.raldevex.ko.domain.proposal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.proposals.IProposalRepository;

public final class ProposalInteractor_Factory implements Factory<ProposalInteractor> {
  private final Provider<IProposalRepository> proposalRepositoryProvider;

  public ProposalInteractor_Factory(Provider<IProposalRepository> proposalRepositoryProvider) {
    this.proposalRepositoryProvider = proposalRepositoryProvider;
  }

  @Override
  public ProposalInteractor get() {
    return newInstance(proposalRepositoryProvider.get());
  }

  public static ProposalInteractor_Factory create(
      Provider<IProposalRepository> proposalRepositoryProvider) {
    return new ProposalInteractor_Factory(proposalRepositoryProvider);
  }

  public static ProposalInteractor newInstance(IProposalRepository proposalRepository) {
    return new ProposalInteractor(proposalRepository);
  }
}
