/*
 * Supplies EmailPresenter by resolving IProfileInteracting through its provider and handing it to
 * FieldsModule.getEmailPresenter. The static create pairs the module with that provider. The
 * static getEmailPresenter lets callers holding a concrete interacting instance skip the provider.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.EmailPresenter;

public final class FieldsModule_GetEmailPresenterFactory implements Factory<EmailPresenter> {
  private final FieldsModule module;

  private final Provider<IProfileInteracting> interactingProvider;

  public FieldsModule_GetEmailPresenterFactory(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    this.module = module;
    this.interactingProvider = interactingProvider;
  }

  @Override
  public EmailPresenter get() {
    // The dependency is fetched afresh each time, and nothing is cached between calls.
    return getEmailPresenter(module, interactingProvider.get());
  }

  public static FieldsModule_GetEmailPresenterFactory create(
      FieldsModule module, Provider<IProfileInteracting> interactingProvider) {
    return new FieldsModule_GetEmailPresenterFactory(module, interactingProvider);
  }

  public static EmailPresenter getEmailPresenter(
      FieldsModule instance, IProfileInteracting interacting) {
    // A null presenter from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEmailPresenter(interacting));
  }
}
