/*
 * Builds OrganizationsListPresenter instances from four providers: a profile repository, an
 * organization repository, a mix repository and a PublishSubject of Boolean. create wraps the
 * providers in a factory, and get pulls one value from each and forwards them to newInstance.
 * newInstance calls the presenter constructor directly, so code that already holds the four values
 * can skip the providers.
 */
package info.raldevex.ko.presentation.organizations;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.mix.IMixRepository;
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class OrganizationsListPresenter_Factory implements Factory<OrganizationsListPresenter> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IOrganizationRepository> organizationRepositoryProvider;

  private final Provider<IMixRepository> mixRepositoryProvider;

  /**
   * Source of the Boolean PublishSubject passed as the presenter's last constructor argument; the
   * factory itself creates no subject.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public OrganizationsListPresenter_Factory(Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IOrganizationRepository> organizationRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.mixRepositoryProvider = mixRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public OrganizationsListPresenter get() {
    // Each provider is queried once per get call, left to right, so a provider that throws stops
    // construction before the constructor runs and no presenter is returned.
    return newInstance(profileRepositoryProvider.get(), organizationRepositoryProvider.get(), mixRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static OrganizationsListPresenter_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IOrganizationRepository> organizationRepositoryProvider,
      Provider<IMixRepository> mixRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new OrganizationsListPresenter_Factory(profileRepositoryProvider, organizationRepositoryProvider, mixRepositoryProvider, subjectFilterStateProvider);
  }

  public static OrganizationsListPresenter newInstance(IProfileRepository profileRepository,
      IOrganizationRepository organizationRepository, IMixRepository mixRepository,
      PublishSubject<Boolean> subjectFilterState) {
    // Arguments go through unchecked, in the constructor's parameter order.
    return new OrganizationsListPresenter(profileRepository, organizationRepository, mixRepository, subjectFilterState);
  }
}
