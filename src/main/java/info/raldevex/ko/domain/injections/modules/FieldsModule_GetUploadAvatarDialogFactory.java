/*
 * Supplies UploadAvatarPresenter, keyed by that return type even though the module method is named
 * getUploadAvatarDialog. get() resolves IProfileInteracting through interactProvider and delegates
 * to the static method. The static method calls the module and rejects null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.UploadAvatarPresenter;

public final class FieldsModule_GetUploadAvatarDialogFactory
    implements Factory<UploadAvatarPresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactProvider;

  public FieldsModule_GetUploadAvatarDialogFactory(
      FieldsModule module, Provider<IProfileInteracting> interactProvider) {
    this.module = module;
    this.interactProvider = interactProvider;
  }

  @Override
  public UploadAvatarPresenter get() {
    // The provider is read on every call, so each presenter gets whatever interacting instance the
    // graph provides then.
    return getUploadAvatarDialog(module, interactProvider.get());
  }

  public static FieldsModule_GetUploadAvatarDialogFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactProvider) {
    return new FieldsModule_GetUploadAvatarDialogFactory(module, interactProvider);
  }

  public static UploadAvatarPresenter getUploadAvatarDialog(
      FieldsModule instance, IProfileInteracting interacting) {
    // A null presenter from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getUploadAvatarDialog(interacting));
  }
}
