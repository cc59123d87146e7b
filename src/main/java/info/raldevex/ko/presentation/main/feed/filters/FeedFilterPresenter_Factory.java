/*
 * Supplies FeedFilterPresenter objects to Dagger from a FiltersRepository provider and a provider
 * of a Boolean PublishSubject. get resolves both providers and forwards them to newInstance, which
 * calls the constructor; create only stores the providers.
 */
package info.raldevex.ko.presentation.main.feed.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.presentation.filters.repository.FiltersRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class FeedFilterPresenter_Factory implements Factory<FeedFilterPresenter> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * Whether two presenters share one PublishSubject depends entirely on this provider. A
   * PublishSubject emits only to observers subscribed at that moment, so a separate subject per
   * presenter would pass no values between them.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public FeedFilterPresenter_Factory(Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public FeedFilterPresenter get() {
    return newInstance(filtersRepositoryProvider.get(), subjectFilterStateProvider.get());
  }

  public static FeedFilterPresenter_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new FeedFilterPresenter_Factory(filtersRepositoryProvider, subjectFilterStateProvider);
  }

  public static FeedFilterPresenter newInstance(FiltersRepository filtersRepository,
      PublishSubject<Boolean> subjectFilterState) {
    return new FeedFilterPresenter(filtersRepository, subjectFilterState);
  }
}
