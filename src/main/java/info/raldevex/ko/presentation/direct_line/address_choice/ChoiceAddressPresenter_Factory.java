/*
 * Builds ChoiceAddressPresenter objects from a profile interactor. get() resolves the interactor
 * provider, and newInstance passes the result to the presenter's constructor.
 */
package info.raldevex.ko.presentation.direct_line.address_choice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

public final class ChoiceAddressPresenter_Factory implements Factory<ChoiceAddressPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public ChoiceAddressPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChoiceAddressPresenter get() {
    // A new presenter is made on each call; the interactor's own lifetime is set by the provider
    // given to create or the constructor.
    return newInstance(interactorProvider.get());
  }

  public static ChoiceAddressPresenter_Factory create(
      Provider<IProfileInteracting> interactorProvider) {
    return new ChoiceAddressPresenter_Factory(interactorProvider);
  }

  public static ChoiceAddressPresenter newInstance(
      IProfileInteracting interactor) {
    return new ChoiceAddressPresenter(interactor);
  }
}
