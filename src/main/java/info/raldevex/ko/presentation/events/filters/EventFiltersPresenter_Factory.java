/*
 * Creates EventFiltersPresenter objects from a FiltersRepository and a PublishSubject of Boolean.
 * get reads one value from each of the two stored providers and passes them, repository first, to
 * newInstance, which runs the presenter constructor. create builds the factory from the same two
 * providers.
 */
package info.raldevex.ko.presentation.events.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EventFiltersPresenter_Factory implements Factory<EventFiltersPresenter> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * The subject comes through its own provider, so whether separate presenters share one subject
   * depends on what that provider returns.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public EventFiltersPresenter_Factory(Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public EventFiltersPresenter get() {
    return newInstance(filtersRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static EventFiltersPresenter_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new EventFiltersPresenter_Factory(filtersRepositoryProvider, subjectFilterStateProvider);
  }

  public static EventFiltersPresenter newInstance(FiltersRepository filtersRepository,
      PublishSubject<Boolean> subjectFilterState) {
    return new EventFiltersPresenter(filtersRepository, subjectFilterState);
  }
}
