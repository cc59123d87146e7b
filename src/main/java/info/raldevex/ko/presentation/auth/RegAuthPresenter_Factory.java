/*
 * Dagger factory that builds RegAuthPresenter from two providers, one for StartRepository and one
 * for IMixRepository. get resolves both and passes them to newInstance, which calls the
 * constructor in that same order.
 */
package info.raldevex.ko.presentation.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.auth.StartRepository;
import info.raldevex.ko.domain.repository.mix.IMixRepository;

public final class RegAuthPresenter_Factory implements Factory<RegAuthPresenter> {
  private final Provider<StartRepository> startRepositoryProvider;

  private final Provider<IMixRepository> mixRepositoryProvider;

  public RegAuthPresenter_Factory(Provider<StartRepository> startRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public RegAuthPresenter get() {
    // Both providers are resolved on every call, so each get yields a new presenter. The argument
    // order must match the RegAuthPresenter constructor, with the start repository first and the
    // mix repository second.
    return newInstance(startRepositoryProvider.get(), mixRepositoryProvider.get());
  }

  public static RegAuthPresenter_Factory create(Provider<StartRepository> startRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider) {
    return new RegAuthPresenter_Factory(startRepositoryProvider, mixRepositoryProvider);
  }

  /**
   * Constructs from already resolved dependencies, letting callers skip the providers entirely.
   */
  public static RegAuthPresenter newInstance(StartRepository startRepository,
      IMixRepository mixRepository) {
    return new RegAuthPresenter(startRepository, mixRepository);
  }
}
