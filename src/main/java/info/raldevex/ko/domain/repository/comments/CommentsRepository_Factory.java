/*
 * Dagger factory for CommentsRepository. get obtains an ICommentsRestApi from the provider each
 * time and builds a new repository around it; create wraps a provider and newInstance takes a
 * ready API.
 */
package info.raldevex.ko.domain.repository.comments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<ICommentsRestApi> restProvider;

  public CommentsRepository_Factory(Provider<ICommentsRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public CommentsRepository get() {
    return newInstance(restProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<ICommentsRestApi> restProvider) {
    return new CommentsRepository_Factory(restProvider);
  }

  public static CommentsRepository newInstance(ICommentsRestApi restApi) {
    return new CommentsRepository(restApi);
  }
}
