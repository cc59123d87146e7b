/*
 * Creates ModalDialogPresenter objects for Dagger from a single ModalFormRepository provider. get
 * resolves the repository and constructs the presenter through newInstance.
 */
package info.raldevex.ko.presentation.main.modals;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.modals.ModalFormRepository;

public final class ModalDialogPresenter_Factory implements Factory<ModalDialogPresenter> {
  private final Provider<ModalFormRepository> repositoryProvider;

  public ModalDialogPresenter_Factory(Provider<ModalFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModalDialogPresenter get() {
    // The repository is resolved on every get(), so the presenter never holds the provider itself.
    return newInstance(repositoryProvider.get());
  }

  public static ModalDialogPresenter_Factory create(
      Provider<ModalFormRepository> repositoryProvider) {
    return new ModalDialogPresenter_Factory(repositoryProvider);
  }

  public static ModalDialogPresenter newInstance(ModalFormRepository repository) {
    return new ModalDialogPresenter(repository);
  }
}
