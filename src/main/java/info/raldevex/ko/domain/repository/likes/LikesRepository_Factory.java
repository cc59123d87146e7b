/*
 * Builds LikesRepository instances for Dagger, each wired to an ILikesRestApi taken from the
 * injected provider at the moment of the call.
 */
package info.raldevex.ko.domain.repository.likes;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi;

import javax.inject.Provider;

public final class LikesRepository_Factory implements Factory<LikesRepository> {
  private final Provider<ILikesRestApi> restProvider;

  public LikesRepository_Factory(Provider<ILikesRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public LikesRepository get() {
    // Every call makes a new repository; whether the REST API behind it is shared depends on the
    // provider.
    return newInstance(restProvider.get());
  }

  public static LikesRepository_Factory create(Provider<ILikesRestApi> restProvider) {
    return new LikesRepository_Factory(restProvider);
  }

  public static LikesRepository newInstance(ILikesRestApi rest) {
    return new LikesRepository(rest);
  }
}
