package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;

public final class TypePresenter_Factory implements Factory<TypePresenter> {
  private final Provider<ITypeProposalInteracting> interactorProvider;

  public TypePresenter_Factory(Provider<ITypeProposalInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TypePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static TypePresenter_Factory create(
      Provider<ITypeProposalInteracting> interactorProvider) {
    return new TypePresenter_Factory(interactorProvider);
  }

  public static TypePresenter newInstance(ITypeProposalInteracting interactor) {
    return new TypePresenter(interactor);
  }
}
