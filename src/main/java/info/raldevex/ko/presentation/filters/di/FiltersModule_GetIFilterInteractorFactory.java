/*
 * Turns FiltersModule's provides method into a Factory. get resolves a repository from its
 * provider and sends it through the static getIFilterInteractor, which calls the module method on
 * the stored module instance.
 */
package info.raldevex.ko.presentation.filters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.filters.IFilterInteractor;
import info.raldevex.ko.presentation.filters.repository.IFiltersRepository;

import javax.inject.Provider;

public final class FiltersModule_GetIFilterInteractorFactory implements Factory<IFilterInteractor> {
  private final FiltersModule module;

  private final Provider<IFiltersRepository> repositoryProvider;

  public FiltersModule_GetIFilterInteractorFactory(FiltersModule module,
      Provider<IFiltersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IFilterInteractor get() {
    // Each get resolves the repository again and asks the module for a new interactor.
    return getIFilterInteractor(module, repositoryProvider.get());
  }

  public static FiltersModule_GetIFilterInteractorFactory create(FiltersModule module,
      Provider<IFiltersRepository> repositoryProvider) {
    return new FiltersModule_GetIFilterInteractorFactory(module, repositoryProvider);
  }

  public static IFilterInteractor getIFilterInteractor(FiltersModule instance,
      IFiltersRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.getIFilterInteractor(repository));
  }
}
