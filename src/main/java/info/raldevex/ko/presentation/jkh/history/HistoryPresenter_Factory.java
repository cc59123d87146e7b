/*
 * Builds HistoryPresenter objects. The constructor stores five providers, and get() takes one
 * value from each and passes them to newInstance, which calls the presenter constructor. create is
 * the static entry point that wraps the providers. newInstance lets a caller that already holds
 * the dependencies build a presenter without any provider. get, newInstance and the
 * HistoryPresenter constructor must all use the same argument order: repository, date interval,
 * download repository, profile interacting, then the ProfileJkh subject.
 */
package info.raldevex.ko.presentation.jkh.history;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.common.DateInterval;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  private final Provider<DateInterval> dateIntervalProvider;

  private final Provider<IDownloadRepository> downloadRepositoryProvider;

  private final Provider<IProfileInteracting> profileInteractingProvider;

  private final Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider;

  public HistoryPresenter_Factory(Provider<IJkhRepository> repositoryProvider,
      Provider<DateInterval> dateIntervalProvider,
      Provider<IDownloadRepository> downloadRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateIntervalProvider = dateIntervalProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.profileInteractingProvider = profileInteractingProvider;
    this.subjectJkhProfileProvider = subjectJkhProfileProvider;
  }

  @Override
  public HistoryPresenter get() {
    // The providers are read again on every call, so each get() builds a new presenter. Whether
    // the dependencies it receives are shared or fresh depends on how each provider is bound.
    return newInstance(repositoryProvider.get(), dateIntervalProvider.get(), downloadRepositoryProvider.get(), profileInteractingProvider.get(), subjectJkhProfileProvider.get());
  }

  public static HistoryPresenter_Factory create(Provider<IJkhRepository> repositoryProvider,
      Provider<DateInterval> dateIntervalProvider,
      Provider<IDownloadRepository> downloadRepositoryProvider,
      Provider<IProfileInteracting> profileInteractingProvider,
      Provider<PublishSubject<ProfileJkh>> subjectJkhProfileProvider) {
    return new HistoryPresenter_Factory(repositoryProvider, dateIntervalProvider, downloadRepositoryProvider, profileInteractingProvider, subjectJkhProfileProvider);
  }

  /**
   * Does no provider lookup, so it can be used with dependencies obtained some other way.
   */
  public static HistoryPresenter newInstance(IJkhRepository repository,
      DateInterval dateInterval, IDownloadRepository downloadRepository,
      IProfileInteracting profileInteracting, PublishSubject<ProfileJkh> subjectJkhProfile) {
    return new HistoryPresenter(repository, dateInterval, downloadRepository, profileInteracting, subjectJkhProfile);
  }
}
