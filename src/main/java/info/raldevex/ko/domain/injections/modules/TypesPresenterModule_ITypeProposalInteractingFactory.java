/*
 * Exposes TypesPresenterModule.iTypeProposalInteracting as a Factory for ITypeProposalInteracting.
 * Each get() resolves an ITypesRepository from repositoryProvider and hands it to the static
 * iTypeProposalInteracting. That method calls the module and checks for null. No instance is
 * cached here.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

public final class TypesPresenterModule_ITypeProposalInteractingFactory implements Factory<ITypeProposalInteracting> {
  private final TypesPresenterModule module;

  private final Provider<ITypesRepository> repositoryProvider;

  public TypesPresenterModule_ITypeProposalInteractingFactory(TypesPresenterModule module,
      Provider<ITypesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ITypeProposalInteracting get() {
    // The repository is requested lazily at this point, so building the factory does not touch the
    // repository.
    return iTypeProposalInteracting(module, repositoryProvider.get());
  }

  public static TypesPresenterModule_ITypeProposalInteractingFactory create(
      TypesPresenterModule module, Provider<ITypesRepository> repositoryProvider) {
    return new TypesPresenterModule_ITypeProposalInteractingFactory(module, repositoryProvider);
  }

  public static ITypeProposalInteracting iTypeProposalInteracting(TypesPresenterModule instance,
      ITypesRepository repository) {
    // A null return becomes a NullPointerException, so the presenter never receives a null
    // interactor from this path.
    return Preconditions.checkNotNullFromProvides(instance.iTypeProposalInteracting(repository));
  }
}
