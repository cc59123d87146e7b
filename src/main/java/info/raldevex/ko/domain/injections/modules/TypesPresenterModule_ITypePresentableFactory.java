/*
 * Exposes TypesPresenterModule.iTypePresentable as a Factory for ITypePresentable. get() first
 * obtains an ITypeProposalInteracting from its provider, then passes it and the module to the
 * static iTypePresentable. That static method builds the presenter through the module and rejects
 * null. The factory stores neither the interactor nor the presenter between calls.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;
import info.raldevex.ko.presentation.main.proposals.edit.ITypePresentable;

public final class TypesPresenterModule_ITypePresentableFactory implements Factory<ITypePresentable> {
  private final TypesPresenterModule module;

  private final Provider<ITypeProposalInteracting> iTypeProposalInteractingProvider;

  public TypesPresenterModule_ITypePresentableFactory(TypesPresenterModule module,
      Provider<ITypeProposalInteracting> iTypeProposalInteractingProvider) {
    this.module = module;
    this.iTypeProposalInteractingProvider = iTypeProposalInteractingProvider;
  }

  @Override
  public ITypePresentable get() {
    // The interactor is resolved on every call. The presenter therefore receives whatever instance
    // the provider yields, shared or not, depending on that provider's scope.
    return iTypePresentable(module, iTypeProposalInteractingProvider.get());
  }

  public static TypesPresenterModule_ITypePresentableFactory create(TypesPresenterModule module,
      Provider<ITypeProposalInteracting> iTypeProposalInteractingProvider) {
    return new TypesPresenterModule_ITypePresentableFactory(module, iTypeProposalInteractingProvider);
  }

  public static ITypePresentable iTypePresentable(TypesPresenterModule instance,
      ITypeProposalInteracting iTypeProposalInteracting) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.iTypePresentable(iTypeProposalInteracting));
  }
}
