/*
 * Builds MainInteractor instances for Dagger. create stores the repository provider, and each get
 * pulls a repository from it and constructs a fresh interactor through newInstance.
 */
package info.raldevex.ko.domain.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<IDictionaryRepository> dictionaryRepositoryProvider;

  public MainInteractor_Factory(Provider<IDictionaryRepository> dictionaryRepositoryProvider) {
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
  }

  @Override
  public MainInteractor get() {
    // A new MainInteractor is built on every call, so no instance is shared unless the caller
    // caches it.
    return newInstance(dictionaryRepositoryProvider.get());
  }

  public static MainInteractor_Factory create(
      Provider<IDictionaryRepository> dictionaryRepositoryProvider) {
    return new MainInteractor_Factory(dictionaryRepositoryProvider);
  }

  public static MainInteractor newInstance(IDictionaryRepository dictionaryRepository) {
    return new MainInteractor(dictionaryRepository);
  }
}
