package info.raldevex.ko.domain.repository.mix;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.localStorage.IMixStorage;
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;

import javax.inject.Provider;

/**
 * Supplies MixRepository instances; it holds only the providers for IMixRestApi and IMixStorage,
 * never a built repository.
 */
public final class MixRepository_Factory implements Factory<MixRepository> {
  private final Provider<IMixRestApi> restProvider;

  private final Provider<IMixStorage> storageProvider;

  public MixRepository_Factory(Provider<IMixRestApi> restProvider,
      Provider<IMixStorage> storageProvider) {
    this.restProvider = restProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Each call asks the providers again and builds a new MixRepository; nothing is cached here.
   */
  @Override
  public MixRepository get() {
    return newInstance(restProvider.get(), storageProvider.get());
  }

  public static MixRepository_Factory create(Provider<IMixRestApi> restProvider,
      Provider<IMixStorage> storageProvider) {
    return new MixRepository_Factory(restProvider, storageProvider);
  }

  public static MixRepository newInstance(IMixRestApi rest, IMixStorage storage) {
    return new MixRepository(rest, storage);
  }
}
