/*
 * Supplies an IMenuRepository that RepositoriesModule.menuRepository builds with no injected
 * inputs, so the factory holds only the module and get() simply delegates to the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.menu.IMenuRepository;

public final class RepositoriesModule_MenuRepositoryFactory implements Factory<IMenuRepository> {
  private final RepositoriesModule module;

  public RepositoriesModule_MenuRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public IMenuRepository get() {
    return menuRepository(module);
  }

  public static RepositoriesModule_MenuRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_MenuRepositoryFactory(module);
  }

  public static IMenuRepository menuRepository(RepositoriesModule module) {
    // A null from the module method throws here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.menuRepository());
  }
}
