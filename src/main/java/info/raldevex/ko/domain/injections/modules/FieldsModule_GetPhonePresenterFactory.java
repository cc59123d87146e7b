/*
 * Supplies PhonePresenter by resolving IProfileInteracting from its provider and passing it to
 * FieldsModule.getPhonePresenter. get() serves injection. The static create wires the module to
 * the provider, and the static getPhonePresenter does the delegation with a null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.PhonePresenter;

public final class FieldsModule_GetPhonePresenterFactory implements Factory<PhonePresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactingProvider;

  public FieldsModule_GetPhonePresenterFactory(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    this.module = module;
    this.interactingProvider = interactingProvider;
  }

  @Override
  public PhonePresenter get() {
    // Each invocation fetches the dependency again and builds through the module, with no caching.
    return getPhonePresenter(module, interactingProvider.get());
  }

  public static FieldsModule_GetPhonePresenterFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    return new FieldsModule_GetPhonePresenterFactory(module, interactingProvider);
  }

  public static PhonePresenter getPhonePresenter(
      FieldsModule instance, IProfileInteracting interacting) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.getPhonePresenter(interacting));
  }
}
