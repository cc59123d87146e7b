/*
 * Dagger factory producing MainPresenter through MainActivityModule.iMainPresentable. It keeps one
 * Provider per module parameter: main interactor, profile interactor, modal form repository, jkh
 * repository, a BehaviorSubject of JkhDebtLabel and the onboarding repository. Each get call pulls
 * a value from all six providers in that order and hands them to the module. The static create and
 * iMainPresentable helpers repeat the construction and the module call, and the result is
 * null-checked.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.main.MainPresenter;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class MainActivityModule_IMainPresentableFactory
    implements Factory<MainPresenter> {
  private final MainActivityModule module;

  private final Provider<IMainInteracting> mainInteractingProvider;

  /**
   * Feeds the module parameter named profileRepo.
   */
  private final Provider<IProfileInteracting> profileInteractingProvider;

  /**
   * Requested as the concrete ModalFormRepository rather than through an interface.
   */
  private final Provider<ModalFormRepository> modalFormRepositoryProvider;

  private final Provider<IJkhRepository> jkhRepositoryProvider;

  /**
   * The subject comes through a provider like the other dependencies; this factory holds no
   * subject of its own between calls, so which instance each presenter receives is decided by that
   * provider.
   */
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  /**
   * Every provider is stored as given; the constructor resolves nothing, so no dependency is
   * created until get runs.
   */
  public MainActivityModule_IMainPresentableFactory(
      MainActivityModule module,
      Provider<IMainInteracting> mainInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<ModalFormRepository> modalFormRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider) {
    this.module = module;
    this.mainInteractingProvider = mainInteractingProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.modalFormRepositoryProvider = modalFormRepositoryProvider;
    this.jkhRepositoryProvider = jkhRepositoryProvider;
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // Argument evaluation runs left to right, so the providers are asked in field order and an
    // exception in one leaves the later ones unasked.
    return iMainPresentable(module, mainInteractingProvider.get(), profileInteractingProvider.get(), modalFormRepositoryProvider.get(), jkhRepositoryProvider.get(), subjectJkhDebtProvider.get(), onboardingRepositoryProvider.get());
  }

  public static MainActivityModule_IMainPresentableFactory create(
      MainActivityModule module,
      Provider<IMainInteracting> mainInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<ModalFormRepository> modalFormRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider) {
    // Arguments are positional and must follow the module method's parameter order.
    return new MainActivityModule_IMainPresentableFactory(module, mainInteractingProvider, profileInteractingProvider, modalFormRepositoryProvider, jkhRepositoryProvider, subjectJkhDebtProvider, onboardingRepositoryProvider);
  }

  public static MainPresenter iMainPresentable(
      MainActivityModule instance,
      IMainInteracting mainInteracting,
      IProfileInteracting profileRepo,
      ModalFormRepository modalRepository,
      IJkhRepository jkhRepository,
      BehaviorSubject<JkhDebtLabel> subjectJkhDebt,
      IOnboardingRepository onboardingRepository) {
    // checkNotNullFromProvides turns a null MainPresenter from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.iMainPresentable(mainInteracting, profileRepo, modalRepository, jkhRepository, subjectJkhDebt, onboardingRepository));
  }
}
