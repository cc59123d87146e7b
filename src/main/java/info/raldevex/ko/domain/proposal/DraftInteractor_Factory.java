/*
 * Dagger factory for DraftInteractor: get() fetches a DraftRepository from its provider and builds
 * a new interactor through newInstance on every call, while create wraps a provider in a factory.
 */
package info.raldevex.ko.domain.proposal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository;

public final class DraftInteractor_Factory implements Factory<DraftInteractor> {
  private final Provider<DraftRepository> repositoryProvider;

  public DraftInteractor_Factory(Provider<DraftRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static DraftInteractor_Factory create(Provider<DraftRepository> repositoryProvider) {
    return new DraftInteractor_Factory(repositoryProvider);
  }

  public static DraftInteractor newInstance(DraftRepository repository) {
    return new DraftInteractor(repository);
  }
}
