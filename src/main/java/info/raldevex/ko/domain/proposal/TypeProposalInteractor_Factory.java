/*
 * Dagger factory for TypeProposalInteractor: get() pulls an ITypesRepository from the provider on
 * every call and passes it to newInstance, which calls the @Inject constructor. create builds the
 * factory around a provider.
 */
package info.raldevex.ko.domain.proposal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

public final class TypeProposalInteractor_Factory implements Factory<TypeProposalInteractor> {
  private final Provider<ITypesRepository> repositoryProvider;

  public TypeProposalInteractor_Factory(Provider<ITypesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TypeProposalInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static TypeProposalInteractor_Factory create(
      Provider<ITypesRepository> repositoryProvider) {
    return new TypeProposalInteractor_Factory(repositoryProvider);
  }

  public static TypeProposalInteractor newInstance(ITypesRepository repository) {
    return new TypeProposalInteractor(repository);
  }
}
