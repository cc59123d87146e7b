/*
 * Builds the ICommentsRepository binding by resolving an ICommentsRestApi and passing it to
 * RepositoriesModule.commentsRepository. The constructor and create() only store the module and
 * provider. Each get() resolves the API, calls the module and rejects a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi;

public final class RepositoriesModule_CommentsRepositoryFactory implements Factory<ICommentsRepository> {
  private final RepositoriesModule module;

  private final Provider<ICommentsRestApi> restProvider;

  public RepositoriesModule_CommentsRepositoryFactory(RepositoriesModule module,
      Provider<ICommentsRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public ICommentsRepository get() {
    // The REST API is pulled from its provider at this point on each call and passed straight
    // through.
    return commentsRepository(module, restProvider.get());
  }

  public static RepositoriesModule_CommentsRepositoryFactory create(RepositoriesModule module,
      Provider<ICommentsRestApi> restProvider) {
    return new RepositoriesModule_CommentsRepositoryFactory(module, restProvider);
  }

  public static ICommentsRepository commentsRepository(RepositoriesModule instance,
      ICommentsRestApi restProvider) {
    // The parameter is named restProvider but holds the resolved ICommentsRestApi. A null module
    // result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.commentsRepository(restProvider));
  }
}
