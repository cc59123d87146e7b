/*
 * Dagger factory for DraftActivityPresenter. get draws one interactor and one onboarding
 * repository from the providers and passes them to the constructor through newInstance, so every
 * call builds a new presenter.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IDraftInteracting;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

public final class DraftActivityPresenter_Factory implements Factory<DraftActivityPresenter> {
  private final Provider<IDraftInteracting> interactorProvider;

  private final Provider<IOnboardingRepository> repositoryProvider;

  public DraftActivityPresenter_Factory(Provider<IDraftInteracting> interactorProvider,
      Provider<IOnboardingRepository> repositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftActivityPresenter get() {
    // The providers are asked at each get rather than in the constructor, so their values are
    // resolved only when a presenter is wanted.
    return newInstance(interactorProvider.get(), repositoryProvider.get());
  }

  public static DraftActivityPresenter_Factory create(
      Provider<IDraftInteracting> interactorProvider,
      Provider<IOnboardingRepository> repositoryProvider) {
    return new DraftActivityPresenter_Factory(interactorProvider, repositoryProvider);
  }

  public static DraftActivityPresenter newInstance(IDraftInteracting interactor,
      IOnboardingRepository onboardingRepository) {
    return new DraftActivityPresenter(interactor, onboardingRepository);
  }
}
