/*
 * Supplies MainPresenter instances by delegating to MainActivityModule.mainPresentable. The module
 * and ten providers are captured at construction. Each get() resolves every provider once, in
 * declaration order, and passes the results to the module method. The static mainPresentable
 * helper is the only path to the module, so get() and direct callers share its null check. Nothing
 * is cached in this class, so any per-activity reuse must come from whoever wraps the factory.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.app.matcher.IActionMatcher;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.main.MainPresenter;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class MainActivityModule_MainPresentableFactory implements Factory<MainPresenter> {
  /**
   * Receives the mainPresentable call for every presenter this factory builds; one module instance
   * is held for the factory's lifetime.
   */
  private final MainActivityModule module;

  /**
   * Providers are stored instead of resolved values, so each dependency is looked up lazily at
   * get() time rather than when the factory is built.
   */
  private final Provider<IMainInteracting> mainInteractingProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<ModalFormRepository> modalFormRepositoryProvider;

  private final Provider<IJkhRepository> jkhRepositoryProvider;

  private final Provider<IProposalInteracting> proposalInteractingProvider;

  /**
   * The two subject providers differ only in their type argument, JkhDebtLabel here versus
   * UnwatchedProposalsCount below.
   */
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountProvider;

  private final Provider<IActionMatcher> actionMatcherProvider;

  private final Provider<IDeepLinkRepository> deepLinkRepositoryProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public MainActivityModule_MainPresentableFactory(MainActivityModule module,
      Provider<IMainInteracting> mainInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<ModalFormRepository> modalFormRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountProvider,
      Provider<IActionMatcher> actionMatcherProvider,
      Provider<IDeepLinkRepository> deepLinkRepositoryProvider) {
    this.module = module;
    this.mainInteractingProvider = mainInteractingProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.modalFormRepositoryProvider = modalFormRepositoryProvider;
    this.jkhRepositoryProvider = jkhRepositoryProvider;
    this.proposalInteractingProvider = proposalInteractingProvider;
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.unwatchedProposalsCountProvider = unwatchedProposalsCountProvider;
    this.actionMatcherProvider = actionMatcherProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried from
    // mainInteractingProvider through deepLinkRepositoryProvider. If, say, the fourth one throws,
    // the first three have already been resolved and the module method is never reached.
    return mainPresentable(module, mainInteractingProvider.get(), profileInteractingProvider.get(), modalFormRepositoryProvider.get(), jkhRepositoryProvider.get(), proposalInteractingProvider.get(), subjectJkhDebtProvider.get(), onboardingRepositoryProvider.get(), unwatchedProposalsCountProvider.get(), actionMatcherProvider.get(), deepLinkRepositoryProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it takes the same eleven arguments in the
   * same order.
   */
  public static MainActivityModule_MainPresentableFactory create(MainActivityModule module,
      Provider<IMainInteracting> mainInteractingProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<ModalFormRepository> modalFormRepositoryProvider,
      Provider<IJkhRepository> jkhRepositoryProvider,
      Provider<IProposalInteracting> proposalInteractingProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountProvider,
      Provider<IActionMatcher> actionMatcherProvider,
      Provider<IDeepLinkRepository> deepLinkRepositoryProvider) {
    return new MainActivityModule_MainPresentableFactory(module, mainInteractingProvider, profileInteractingProvider, modalFormRepositoryProvider, jkhRepositoryProvider, proposalInteractingProvider, subjectJkhDebtProvider, onboardingRepositoryProvider, unwatchedProposalsCountProvider, actionMatcherProvider, deepLinkRepositoryProvider);
  }

  /**
   * Usable without a factory instance, by callers that already hold resolved dependencies.
   */
  public static MainPresenter mainPresentable(MainActivityModule instance,
      IMainInteracting mainInteracting, IProfileInteracting profileInteracting,
      ModalFormRepository modalFormRepository, IJkhRepository jkhRepository,
      IProposalInteracting proposalInteracting, BehaviorSubject<JkhDebtLabel> subjectJkhDebt,
      IOnboardingRepository onboardingRepository,
      BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCount, IActionMatcher actionMatcher,
      IDeepLinkRepository deepLinkRepository) {
    // A null return from the module method becomes a NullPointerException here through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.mainPresentable(mainInteracting, profileInteracting, modalFormRepository, jkhRepository, proposalInteracting, subjectJkhDebt, onboardingRepository, unwatchedProposalsCount, actionMatcher, deepLinkRepository));
  }
}
