/*
 * Supplies an ILikesRepository: get() takes an ILikesRestApi from the provider, and the static
 * likesRepository helper passes it to RepositoriesModule.likesRepository, returning the result
 * only when it is not null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi;

public final class RepositoriesModule_LikesRepositoryFactory implements Factory<ILikesRepository> {
  private final RepositoriesModule module;

  private final Provider<ILikesRestApi> restProvider;

  public RepositoriesModule_LikesRepositoryFactory(RepositoriesModule module,
      Provider<ILikesRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public ILikesRepository get() {
    return likesRepository(module, restProvider.get());
  }

  /**
   * create() and the public constructor do the same thing; both only store the module and
   * provider, and no repository is built until get() is called.
   */
  public static RepositoriesModule_LikesRepositoryFactory create(RepositoriesModule module,
      Provider<ILikesRestApi> restProvider) {
    return new RepositoriesModule_LikesRepositoryFactory(module, restProvider);
  }

  public static ILikesRepository likesRepository(RepositoriesModule module, ILikesRestApi rest) {
    return Preconditions.checkNotNullFromProvides(module.likesRepository(rest));
  }
}
