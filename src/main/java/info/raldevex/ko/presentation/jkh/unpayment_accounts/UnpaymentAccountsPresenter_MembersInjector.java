/*
 * Sets the BehaviorSubject of JkhDebtLabel on an UnpaymentAccountsPresenter. injectMembers takes
 * the subject from its provider on each call. UnpaymentAccountsPresenter_Factory also calls the
 * static injectSubjectJkhDebt right after construction, so both paths set the field the same way.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class UnpaymentAccountsPresenter_MembersInjector implements MembersInjector<UnpaymentAccountsPresenter> {
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  public UnpaymentAccountsPresenter_MembersInjector(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
  }

  public static MembersInjector<UnpaymentAccountsPresenter> create(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    return new UnpaymentAccountsPresenter_MembersInjector(subjectJkhDebtProvider);
  }

  @Override
  public void injectMembers(UnpaymentAccountsPresenter instance) {
    // A new provider value is fetched on each call; whether presenters share one subject depends
    // on the provider's binding.
    injectSubjectJkhDebt(instance, subjectJkhDebtProvider.get());
  }

  public static void injectSubjectJkhDebt(UnpaymentAccountsPresenter instance,
      BehaviorSubject<JkhDebtLabel> subjectJkhDebt) {
    // This is a plain field assignment from another class, so the presenter's subjectJkhDebt field
    // must not be private.
    instance.subjectJkhDebt = subjectJkhDebt;
  }
}
