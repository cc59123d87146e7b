/*
 * Gives a ChoiceAddressActivity its presenter. injectMembers reads a ChoiceAddressPresenter from
 * the provider stored at construction, and injectPresenter writes it into the activity's presenter
 * field.
 */
package info.raldevex.ko.presentation.direct_line.address_choice;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChoiceAddressActivity_MembersInjector implements MembersInjector<ChoiceAddressActivity> {
  private final Provider<ChoiceAddressPresenter> presenterProvider;

  public ChoiceAddressActivity_MembersInjector(Provider<ChoiceAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoiceAddressActivity> create(
      Provider<ChoiceAddressPresenter> presenterProvider) {
    return new ChoiceAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoiceAddressActivity instance) {
    // The provider is queried on every call, so injecting twice may assign a different presenter
    // instance, depending on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChoiceAddressActivity instance,
      ChoiceAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
