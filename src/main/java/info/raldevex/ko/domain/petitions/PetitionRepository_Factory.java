/*
 * Dagger Factory that builds a PetitionRepository around an IPetitionRestApi obtained from its
 * provider; create wraps the provider and newInstance builds directly.
 */
package info.raldevex.ko.domain.petitions;

import dagger.internal.Factory;

import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi;

import javax.inject.Provider;

public final class PetitionRepository_Factory implements Factory<PetitionRepository> {
  private final Provider<IPetitionRestApi> restProvider;

  public PetitionRepository_Factory(Provider<IPetitionRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public PetitionRepository get() {
    // Each get call pulls a rest API from the provider and builds a new repository.
    return newInstance(restProvider.get());
  }

  public static PetitionRepository_Factory create(Provider<IPetitionRestApi> restProvider) {
    return new PetitionRepository_Factory(restProvider);
  }

  public static PetitionRepository newInstance(IPetitionRestApi rest) {
    return new PetitionRepository(rest);
  }
}
