/*
 * Dagger members injector for SmsFragment: injectMembers fetches an SmsPresenter from the provider
 * given to create or the constructor, and injectPresenter stores it in the fragment's presenter
 * field.
 */
package info.raldevex.ko.presentation.auth.sms;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SmsFragment_MembersInjector implements MembersInjector<SmsFragment> {
  private final Provider<SmsPresenter> presenterProvider;

  public SmsFragment_MembersInjector(Provider<SmsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmsFragment> create(Provider<SmsPresenter> presenterProvider) {
    return new SmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmsFragment instance) {
    // The provider is queried on each injection, so whether fragments share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SmsFragment instance, SmsPresenter presenter) {
    instance.presenter = presenter;
  }
}
