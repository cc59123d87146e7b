/*
 * Wires an OrganizationDetailPresenter into an OrganizationDetailFragment by pulling one from the
 * provider kept since create and assigning it through injectPresenter whenever injectMembers runs.
 */
package info.raldevex.ko.presentation.organizations.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrganizationDetailFragment_MembersInjector implements MembersInjector<OrganizationDetailFragment> {
  private final Provider<OrganizationDetailPresenter> presenterProvider;

  public OrganizationDetailFragment_MembersInjector(
      Provider<OrganizationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrganizationDetailFragment> create(
      Provider<OrganizationDetailPresenter> presenterProvider) {
    return new OrganizationDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrganizationDetailFragment instance) {
    // Running injectMembers again queries the provider again and replaces the field with the
    // result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrganizationDetailFragment instance,
      OrganizationDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
