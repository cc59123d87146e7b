/*
 * Sets ModalDialogFragment.presenter from a Provider of ModalDialogPresenter. create wraps the
 * provider. injectMembers requests one presenter per call and hands it to injectPresenter, which
 * assigns the field.
 */
package info.raldevex.ko.presentation.main.modals;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ModalDialogFragment_MembersInjector implements MembersInjector<ModalDialogFragment> {
  private final Provider<ModalDialogPresenter> presenterProvider;

  public ModalDialogFragment_MembersInjector(Provider<ModalDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModalDialogFragment> create(
      Provider<ModalDialogPresenter> presenterProvider) {
    return new ModalDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModalDialogFragment instance) {
    // A fresh get() per fragment injection; whether presenters are shared depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ModalDialogFragment instance,
      ModalDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
