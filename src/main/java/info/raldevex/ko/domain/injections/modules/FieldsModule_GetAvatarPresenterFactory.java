/*
 * Supplies AvatarPresenter by taking an IProfileInteracting from its provider and passing it to
 * FieldsModule.getAvatarPresenter. get() is the injection entry point. The static create builds
 * the factory, and the static getAvatarPresenter does the module call and the null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.AvatarPresenter;

public final class FieldsModule_GetAvatarPresenterFactory implements Factory<AvatarPresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactingProvider;

  public FieldsModule_GetAvatarPresenterFactory(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    this.module = module;
    this.interactingProvider = interactingProvider;
  }

  @Override
  public AvatarPresenter get() {
    // The provider is queried on each call, so every presenter receives the interacting instance
    // the graph yields at that moment.
    return getAvatarPresenter(module, interactingProvider.get());
  }

  public static FieldsModule_GetAvatarPresenterFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    return new FieldsModule_GetAvatarPresenterFactory(module, interactingProvider);
  }

  public static AvatarPresenter getAvatarPresenter(
      FieldsModule instance, IProfileInteracting interacting) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAvatarPresenter(interacting));
  }
}
