/*
 * Supplies FirstNamePresenter, keyed by that type even though the module method is named
 * getFullNamePresenter. get() resolves IProfileInteracting from its provider and delegates to the
 * static getFullNamePresenter. That static method calls the module and rejects null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.FirstNamePresenter;

public final class FieldsModule_GetFullNamePresenterFactory implements Factory<FirstNamePresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactingProvider;

  public FieldsModule_GetFullNamePresenterFactory(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    this.module = module;
    this.interactingProvider = interactingProvider;
  }

  @Override
  public FirstNamePresenter get() {
    // Each call asks the provider again and invokes the module anew, so no presenter is reused
    // here.
    return getFullNamePresenter(module, interactingProvider.get());
  }

  public static FieldsModule_GetFullNamePresenterFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    return new FieldsModule_GetFullNamePresenterFactory(module, interactingProvider);
  }

  public static FirstNamePresenter getFullNamePresenter(
      FieldsModule instance, IProfileInteracting interacting) {
    // NullPointerException results if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getFullNamePresenter(interacting));
  }
}
