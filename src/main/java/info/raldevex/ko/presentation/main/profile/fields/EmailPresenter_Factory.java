/*
 * Supplies EmailPresenter objects for injection. get() pulls an interactor from the stored
 * provider and passes it to newInstance, which calls the constructor; create only wraps the
 * provider.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;

@SuppressWarnings("all")
public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<IProfileInteracting> interactorProvider;

  public EmailPresenter_Factory(Provider<IProfileInteracting> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmailPresenter get() {
    // Each call constructs a fresh presenter rather than reusing one.
    return newInstance(interactorProvider.get());
  }

  public static EmailPresenter_Factory create(Provider<IProfileInteracting> interactorProvider) {
    return new EmailPresenter_Factory(interactorProvider);
  }

  public static EmailPresenter newInstance(IProfileInteracting interactor) {
    return new EmailPresenter(interactor);
  }
}
