/*
 * Builds an UrbanObjectsPresenter from two repositories. get fetches an IMixRepository and an
 * IUrbanObjectsRepository from their providers and passes them to newInstance, which calls the
 * constructor. create and the constructor only store the providers, so nothing is fetched until
 * get runs.
 */
package info.raldevex.ko.presentation.urban_objects;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.mix.IMixRepository;
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository;

public final class UrbanObjectsPresenter_Factory implements Factory<UrbanObjectsPresenter> {
  private final Provider<IMixRepository> mixRepositoryProvider;
  private final Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider;

  public UrbanObjectsPresenter_Factory(Provider<IMixRepository> mixRepositoryProvider, Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
    this.urbanObjectsRepositoryProvider = urbanObjectsRepositoryProvider;
  }

  @Override
  public UrbanObjectsPresenter get() {
    // Java evaluates the arguments left to right, so the mix repository provider is queried first,
    // in the same order as the presenter's constructor parameters.
    return newInstance(mixRepositoryProvider.get(), urbanObjectsRepositoryProvider.get());
  }

  public static UrbanObjectsPresenter_Factory create(Provider<IMixRepository> mixRepositoryProvider, Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider) {
    return new UrbanObjectsPresenter_Factory(mixRepositoryProvider, urbanObjectsRepositoryProvider);
  }

  public static UrbanObjectsPresenter newInstance(IMixRepository mixRepository, IUrbanObjectsRepository urbanObjectsRepository) {
    return new UrbanObjectsPresenter(mixRepository, urbanObjectsRepository);
  }
}
