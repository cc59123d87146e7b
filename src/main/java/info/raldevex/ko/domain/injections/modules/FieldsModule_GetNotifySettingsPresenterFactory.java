/*
 * Supplies the INotifySettingsPresenter interface binding. It resolves IProfileInteracting from
 * its provider and passes it to FieldsModule.getNotifySettingsPresenter. Consumers therefore
 * receive the interface type, and which concrete class backs it is decided inside the module
 * method.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.settings.INotifySettingsPresenter;

public final class FieldsModule_GetNotifySettingsPresenterFactory
    implements Factory<INotifySettingsPresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactingProvider;

  public FieldsModule_GetNotifySettingsPresenterFactory(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    this.module = module;
    this.interactingProvider = interactingProvider;
  }

  @Override
  public INotifySettingsPresenter get() {
    // The provider is consulted on every call, and this factory caches no presenter.
    return getNotifySettingsPresenter(module, interactingProvider.get());
  }

  public static FieldsModule_GetNotifySettingsPresenterFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    return new FieldsModule_GetNotifySettingsPresenterFactory(module, interactingProvider);
  }

  public static INotifySettingsPresenter getNotifySettingsPresenter(
      FieldsModule instance, IProfileInteracting interacting) {
    // Rejects a null result from the module with NullPointerException, so injection sites never
    // see null.
    return Preconditions.checkNotNullFromProvides(
        instance.getNotifySettingsPresenter(interacting));
  }
}
