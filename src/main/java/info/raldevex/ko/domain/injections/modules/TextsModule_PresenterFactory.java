/*
 * Provides a WebTextPresentable for Dagger by handing an ITextInteracting, resolved from its
 * provider on each get, to TextsModule's presenter method.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.agreement.ITextInteracting;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextPresentable;

import javax.inject.Provider;

public final class TextsModule_PresenterFactory implements Factory<WebTextPresentable> {
  private final TextsModule module;

  private final Provider<ITextInteracting> textInteractorProvider;

  public TextsModule_PresenterFactory(TextsModule module,
      Provider<ITextInteracting> textInteractorProvider) {
    this.module = module;
    this.textInteractorProvider = textInteractorProvider;
  }

  @Override
  public WebTextPresentable get() {
    return presenter(module, textInteractorProvider.get());
  }

  public static TextsModule_PresenterFactory create(TextsModule module,
      Provider<ITextInteracting> textInteractorProvider) {
    return new TextsModule_PresenterFactory(module, textInteractorProvider);
  }

  public static WebTextPresentable presenter(TextsModule instance,
      ITextInteracting textInteractor) {
    // checkNotNullFromProvides throws NullPointerException if TextsModule.presenter returns null,
    // so an injected presenter is never silently null; the static form also lets callers supply
    // their own module and interactor.
    return Preconditions.checkNotNullFromProvides(instance.presenter(textInteractor));
  }
}
