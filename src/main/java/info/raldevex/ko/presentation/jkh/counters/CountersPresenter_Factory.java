/*
 * Builds CountersPresenter for Dagger from a PublishSubject of ProfileJkh and an IJkhRepository.
 * get() reads both providers each time and passes them to newInstance with the subject first,
 * which is the constructor's order.
 */
package info.raldevex.ko.presentation.jkh.counters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CountersPresenter_Factory implements Factory<CountersPresenter> {
  /**
   * Typed as PublishSubject<ProfileJkh>, so Dagger resolves it as a separate key from any subject
   * of another element type.
   */
  private final Provider<PublishSubject<ProfileJkh>> subjectProvider;

  private final Provider<IJkhRepository> repositoryProvider;

  public CountersPresenter_Factory(Provider<PublishSubject<ProfileJkh>> subjectProvider,
      Provider<IJkhRepository> repositoryProvider) {
    this.subjectProvider = subjectProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountersPresenter get() {
    return newInstance(subjectProvider.get(), repositoryProvider.get());
  }

  public static CountersPresenter_Factory create(
      Provider<PublishSubject<ProfileJkh>> subjectProvider,
      Provider<IJkhRepository> repositoryProvider) {
    return new CountersPresenter_Factory(subjectProvider, repositoryProvider);
  }

  public static CountersPresenter newInstance(PublishSubject<ProfileJkh> subject,
      IJkhRepository repository) {
    return new CountersPresenter(subject, repository);
  }
}
