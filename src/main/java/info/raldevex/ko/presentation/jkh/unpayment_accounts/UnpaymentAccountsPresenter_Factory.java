/*
 * Builds UnpaymentAccountsPresenter objects for Dagger in two steps. First it calls the
 * constructor with a Jkh repository, a profile interactor, an onboarding repository and a
 * ProfileJkh PublishSubject. Then it sets the BehaviorSubject of JkhDebtLabel through
 * UnpaymentAccountsPresenter_MembersInjector. get resolves all five providers on each call. create
 * only stores them, while newInstance performs just the constructor step.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class UnpaymentAccountsPresenter_Factory implements Factory<UnpaymentAccountsPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider;

  /**
   * This value is not a constructor argument. It reaches the presenter only through the field
   * injection in get.
   */
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  public UnpaymentAccountsPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.subjectJkhProfileProvider = subjectJkhProfileProvider;
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
  }

  @Override
  public UnpaymentAccountsPresenter get() {
    // At this point the presenter exists but its debt subject is not yet set, so the constructor
    // cannot use subjectJkhDebt.
    UnpaymentAccountsPresenter instance = newInstance(repositoryProvider.get(), profileInteractingProvider.get(), onboardingRepositoryProvider.get(), subjectJkhProfileProvider.get());
    // This must run after the constructor and before the instance is returned; without it the
    // presenter would be handed out with no debt subject.
    UnpaymentAccountsPresenter_MembersInjector.injectSubjectJkhDebt(instance, subjectJkhDebtProvider.get());
    return instance;
  }

  public static UnpaymentAccountsPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider,
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    return new UnpaymentAccountsPresenter_Factory(repositoryProvider, profileInteractingProvider, onboardingRepositoryProvider, subjectJkhProfileProvider, subjectJkhDebtProvider);
  }

  /**
   * Calling newInstance alone leaves subjectJkhDebt unset, so a direct caller must follow it with
   * UnpaymentAccountsPresenter_MembersInjector.injectSubjectJkhDebt.
   */
  public static UnpaymentAccountsPresenter newInstance(IJkhRepository repository,
      IProfileInteracting profileInteracting, IOnboardingRepository onboardingRepository,
      PublishSubject<ProfileJkh> subjectJkhProfile) {
    return new UnpaymentAccountsPresenter(repository, profileInteracting, onboardingRepository, subjectJkhProfile);
  }
}
