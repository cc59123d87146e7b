/*
 * Fills a HistoryFragment's fields from two providers. injectMembers takes a PublishSubject of
 * JkhAddress and a HistoryPresenter from the providers and passes each to a static setter, which
 * assigns the field directly. The subject is set before the presenter. Both fields must stay
 * visible inside this package, because they are written without accessors.
 */
package info.raldevex.ko.presentation.jkh.history;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<HistoryPresenter> presenterProvider) {
    this.subjectJkhAddressProvider = subjectJkhAddressProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider,
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(subjectJkhAddressProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectSubjectJkhAddress(instance, subjectJkhAddressProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The qualifier ties this field to the subject bound as NAMED_SUBJECT_JKH_ADDRESS, which keeps
   * it apart from any other PublishSubject<JkhAddress> binding.
   */
  @Named("NAMED_SUBJECT_JKH_ADDRESS")
  public static void injectSubjectJkhAddress(HistoryFragment instance,
      PublishSubject<JkhAddress> subjectJkhAddress) {
    instance.subjectJkhAddress = subjectJkhAddress;
  }

  public static void injectPresenter(HistoryFragment instance, HistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
