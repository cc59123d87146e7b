/*
 * Injects two fields into a CountersFragment: its presenter and a PublishSubject of JkhAddress.
 * injectMembers sets the presenter first and then the subject, each from its own provider get().
 */
package info.raldevex.ko.presentation.jkh.counters;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

public final class CountersFragment_MembersInjector implements MembersInjector<CountersFragment> {
  private final Provider<CountersPresenter> presenterProvider;

  /**
   * Carries JkhAddress values. This is a different binding from the ProfileJkh subject that
   * CountersPresenter receives.
   */
  private final Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider;

  public CountersFragment_MembersInjector(Provider<CountersPresenter> presenterProvider,
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider) {
    this.presenterProvider = presenterProvider;
    this.subjectJkhAddressProvider = subjectJkhAddressProvider;
  }

  public static MembersInjector<CountersFragment> create(
      Provider<CountersPresenter> presenterProvider,
      Provider<PublishSubject<JkhAddress>> subjectJkhAddressProvider) {
    return new CountersFragment_MembersInjector(presenterProvider, subjectJkhAddressProvider);
  }

  @Override
  public void injectMembers(CountersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSubjectJkhAddress(instance, subjectJkhAddressProvider.get());
  }

  public static void injectPresenter(CountersFragment instance,
      CountersPresenter presenter) {
    instance.presenter = presenter;
  }

  @Named("NAMED_SUBJECT_JKH_ADDRESS")
  public static void injectSubjectJkhAddress(CountersFragment instance,
      PublishSubject<JkhAddress> subjectJkhAddress) {
    instance.subjectJkhAddress = subjectJkhAddress;
  }
}
