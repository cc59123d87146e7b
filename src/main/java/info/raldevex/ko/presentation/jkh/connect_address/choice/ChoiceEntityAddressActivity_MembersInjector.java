/*
 * Injects a ChoiceEntityAddressPresenter into a ChoiceEntityAddressActivity. injectMembers gets
 * one presenter from the provider per call and stores it through injectPresenter.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChoiceEntityAddressActivity_MembersInjector implements MembersInjector<ChoiceEntityAddressActivity> {
  private final Provider<ChoiceEntityAddressPresenter> presenterProvider;

  public ChoiceEntityAddressActivity_MembersInjector(
      Provider<ChoiceEntityAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoiceEntityAddressActivity> create(
      Provider<ChoiceEntityAddressPresenter> presenterProvider) {
    return new ChoiceEntityAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoiceEntityAddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChoiceEntityAddressActivity instance,
      ChoiceEntityAddressPresenter presenter) {
    // Assigned without any check, so a null from the provider would leave the field null.
    instance.presenter = presenter;
  }
}
