/*
 * Fills an UnPaymentAccountsFragment's fields. injectMembers takes a JkhAddress PublishSubject and
 * an UnPaymentAccountsPresenter from the stored providers and passes each to a static setter that
 * assigns the field directly. The subject is written before the presenter. The static setters can
 * also be called on their own with ready-made values.
 */
package info.raldevex.ko.presentation.jkh.hybrid;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

public final class UnPaymentAccountsFragment_MembersInjector implements MembersInjector<UnPaymentAccountsFragment> {
  private final Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider;

  private final Provider<UnPaymentAccountsPresenter> presenterProvider;

  public UnPaymentAccountsFragment_MembersInjector(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<UnPaymentAccountsPresenter> presenterProvider) {
    this.subjectJkhAddressProvider = subjectJkhAddressProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnPaymentAccountsFragment> create(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<UnPaymentAccountsPresenter> presenterProvider) {
    return new UnPaymentAccountsFragment_MembersInjector(subjectJkhAddressProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UnPaymentAccountsFragment instance) {
    injectSubjectJkhAddress(instance, subjectJkhAddressProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Uses the same NAMED_SUBJECT_JKH_ADDRESS qualifier as the HistoryFragment injector, so both
   * fragments draw their subject from one binding.
   */
  @Named("NAMED_SUBJECT_JKH_ADDRESS")
  public static void injectSubjectJkhAddress(UnPaymentAccountsFragment instance,
      PublishSubject<JkhAddress> subjectJkhAddress) {
    instance.subjectJkhAddress = subjectJkhAddress;
  }

  public static void injectPresenter(UnPaymentAccountsFragment instance,
      UnPaymentAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
