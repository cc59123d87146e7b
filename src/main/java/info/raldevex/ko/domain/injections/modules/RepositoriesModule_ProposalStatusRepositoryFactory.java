/*
 * Supplies an IProposalStatusRepository by calling the stored RepositoriesModule's
 * proposalStatusRepository method, which takes no dependencies. get routes through the static
 * method so that a null result from the module fails with a NullPointerException instead of being
 * returned.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository;

public final class RepositoriesModule_ProposalStatusRepositoryFactory implements Factory<IProposalStatusRepository> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProposalStatusRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public IProposalStatusRepository get() {
    // Not cached: every get call invokes the module method again.
    return proposalStatusRepository(module);
  }

  public static RepositoriesModule_ProposalStatusRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProposalStatusRepositoryFactory(module);
  }

  public static IProposalStatusRepository proposalStatusRepository(RepositoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proposalStatusRepository());
  }
}
