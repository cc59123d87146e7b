package info.raldevex.ko.domain.repository.mix;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;

import javax.inject.Provider;

/**
 * Supplies MixRepository instances; it holds only the provider for IMixRestApi, never a built
 * repository.
 */
public final class MixRepository_Factory implements Factory<MixRepository> {
  private final Provider<IMixRestApi> restProvider;

  public MixRepository_Factory(Provider<IMixRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  /**
   * Each call asks the provider again and builds a new MixRepository; nothing is cached here.
   */
  @Override
  public MixRepository get() {
    return newInstance(restProvider.get());
  }

  public static MixRepository_Factory create(Provider<IMixRestApi> restProvider) {
    return new MixRepository_Factory(restProvider);
  }

  public static MixRepository newInstance(IMixRestApi rest) {
    return new MixRepository(rest);
  }
}
