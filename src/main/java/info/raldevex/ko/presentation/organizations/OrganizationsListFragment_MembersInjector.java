/*
 * Sets a fragment's presenter field from a provider: create wraps the provider, and injectMembers
 * pulls one presenter from it per call and passes it to the static injectPresenter, which assigns
 * the field.
 */
package info.raldevex.ko.presentation.organizations;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrganizationsListFragment_MembersInjector implements MembersInjector<OrganizationsListFragment> {
  private final Provider<OrganizationsListPresenter> presenterProvider;

  public OrganizationsListFragment_MembersInjector(
      Provider<OrganizationsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrganizationsListFragment> create(
      Provider<OrganizationsListPresenter> presenterProvider) {
    return new OrganizationsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrganizationsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrganizationsListFragment instance,
      OrganizationsListPresenter presenter) {
    // Plain field write with no check, so the field must be non-private and any presenter already
    // there is replaced.
    instance.presenter = presenter;
  }
}
