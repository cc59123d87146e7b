/*
 * Fills two fields of an UnpaymentAccountsFragment during Dagger member injection: a
 * PublishSubject of JkhAddress values and the fragment's presenter. injectMembers sets the subject
 * first and the presenter second, and each value comes from its own provider on every call. The
 * static inject methods can also be called one at a time to set a single field.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

public final class UnpaymentAccountsFragment_MembersInjector implements MembersInjector<UnpaymentAccountsFragment> {
  private final Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider;

  private final Provider<UnpaymentAccountsPresenter> presenterProvider;

  public UnpaymentAccountsFragment_MembersInjector(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<UnpaymentAccountsPresenter> presenterProvider) {
    this.subjectJkhAddressProvider = subjectJkhAddressProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnpaymentAccountsFragment> create(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<UnpaymentAccountsPresenter> presenterProvider) {
    return new UnpaymentAccountsFragment_MembersInjector(subjectJkhAddressProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UnpaymentAccountsFragment instance) {
    // The subject is assigned before the presenter, and each get call on a provider happens just
    // before its assignment.
    injectSubjectJkhAddress(instance, subjectJkhAddressProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The name qualifier picks which PublishSubject<JkhAddress> binding feeds this field, so other
   * subjects of the same type are not mixed in.
   */
  @Named("NAMED_SUBJECT_JKH_ADDRESS")
  public static void injectSubjectJkhAddress(UnpaymentAccountsFragment instance,
      PublishSubject<JkhAddress> subjectJkhAddress) {
    // This is a direct field write from another class, so the fragment's subjectJkhAddress field
    // must not be private.
    instance.subjectJkhAddress = subjectJkhAddress;
  }

  public static void injectPresenter(UnpaymentAccountsFragment instance,
      UnpaymentAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
