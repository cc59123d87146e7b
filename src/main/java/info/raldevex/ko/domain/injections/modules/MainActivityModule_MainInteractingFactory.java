/*
 * Adapts MainActivityModule.mainInteracting to Dagger's Factory interface. The static create
 * method pairs a module instance with a provider of IDictionaryRepository. Each get() then pulls a
 * repository from that provider and runs the module method. No instance is kept here, so every
 * get() call builds a new interactor unless the caller caches it.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;

public final class MainActivityModule_MainInteractingFactory implements Factory<IMainInteracting> {
  private final MainActivityModule module;

  /**
   * A provider rather than a repository is stored, so the repository is looked up at get() time,
   * not at construction.
   */
  private final Provider<IDictionaryRepository> dictionaryRepositoryProvider;

  public MainActivityModule_MainInteractingFactory(MainActivityModule module,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider) {
    this.module = module;
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
  }

  @Override
  public IMainInteracting get() {
    return mainInteracting(module, dictionaryRepositoryProvider.get());
  }

  public static MainActivityModule_MainInteractingFactory create(MainActivityModule module,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider) {
    return new MainActivityModule_MainInteractingFactory(module, dictionaryRepositoryProvider);
  }

  public static IMainInteracting mainInteracting(MainActivityModule instance,
      IDictionaryRepository dictionaryRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.mainInteracting(dictionaryRepository));
  }
}
