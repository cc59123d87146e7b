/*
 * Constructs EventsPresenter objects from five dependencies: a FiltersRepository, an
 * IEventsRepository, an IOnboardingRepository, an IProfileInteracting and a PublishSubject of
 * Boolean. Each dependency is held behind its own provider. get reads all five and hands them to
 * newInstance, which calls the presenter constructor, and create builds the factory from the same
 * providers. The subject has the same type as the one EventFiltersPresenter_Factory takes, so if
 * both providers return one object, the two presenters share it.
 */
package info.raldevex.ko.presentation.events.list.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<IOnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  /**
   * This dependency is a subject of Boolean rather than a repository, so the presenter receives a
   * stream of flags here, not a data source.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public EventsPresenter_Factory(Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public EventsPresenter get() {
    // Arguments go in newInstance's order: filters, events, onboarding, profile, subject. The five
    // types all differ, so a misordered call fails to compile rather than wiring the wrong
    // dependency.
    return newInstance(filtersRepositoryProvider.get(), eventsRepositoryProvider.get(), onboardingRepositoryProvider.get(), profileInteractingProvider.get(), subjectFilterStateProvider.get());
  }

  public static EventsPresenter_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<IOnboardingRepository> onboardingRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new EventsPresenter_Factory(filtersRepositoryProvider, eventsRepositoryProvider, onboardingRepositoryProvider, profileInteractingProvider, subjectFilterStateProvider);
  }

  public static EventsPresenter newInstance(FiltersRepository filtersRepository,
      IEventsRepository eventsRepository, IOnboardingRepository onboardingRepository,
      IProfileInteracting profileInteracting, PublishSubject<Boolean> subjectFilterState) {
    return new EventsPresenter(filtersRepository, eventsRepository, onboardingRepository, profileInteracting, subjectFilterState);
  }
}
