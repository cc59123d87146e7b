/*
 * Supplies an IOrganizationRepository built by RepositoriesModule.organizationRepository from one
 * IOrganizationsRestApi. The instance fields hold the module and the provider; get() resolves the
 * provider and routes the value through the static helper.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository;
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi;

public final class RepositoriesModule_OrganizationRepositoryFactory implements Factory<IOrganizationRepository> {
  private final RepositoriesModule module;

  private final Provider<IOrganizationsRestApi> restProvider;

  public RepositoriesModule_OrganizationRepositoryFactory(RepositoriesModule module,
      Provider<IOrganizationsRestApi> restProvider) {
    this.module = module;
    this.restProvider = restProvider;
  }

  @Override
  public IOrganizationRepository get() {
    // The REST API is requested from its provider on each call, and the module method runs again
    // each time, since this class keeps no reference to an earlier result.
    return organizationRepository(module, restProvider.get());
  }

  public static RepositoriesModule_OrganizationRepositoryFactory create(RepositoriesModule module,
      Provider<IOrganizationsRestApi> restProvider) {
    return new RepositoriesModule_OrganizationRepositoryFactory(module, restProvider);
  }

  public static IOrganizationRepository organizationRepository(RepositoriesModule module,
      IOrganizationsRestApi rest) {
    return Preconditions.checkNotNullFromProvides(module.organizationRepository(rest));
  }
}
