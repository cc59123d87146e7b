/*
 * Supplies UnPaymentAccountsPresenter objects. get() reads the ProfileJkh subject provider and the
 * repository provider and passes the two values to newInstance, which calls the constructor in
 * that same order. create wraps the two providers, and newInstance builds a presenter straight
 * from values.
 */
package info.raldevex.ko.presentation.jkh.hybrid;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class UnPaymentAccountsPresenter_Factory implements Factory<UnPaymentAccountsPresenter> {
  /**
   * This subject carries ProfileJkh rather than JkhAddress and has no name qualifier here.
   */
  private final Provider<PublishSubject<ProfileJkh>> jkhPublishSubjectProvider;

  private final Provider<IJkhRepository> jkhRepositoryProvider;

  public UnPaymentAccountsPresenter_Factory(
      Provider<PublishSubject<ProfileJkh>> jkhPublishSubjectProvider,
      Provider<IJkhRepository> jkhRepositoryProvider) {
    this.jkhPublishSubjectProvider = jkhPublishSubjectProvider;
    this.jkhRepositoryProvider = jkhRepositoryProvider;
  }

  @Override
  public UnPaymentAccountsPresenter get() {
    // Each call builds a new presenter, since newInstance always invokes the constructor.
    return newInstance(jkhPublishSubjectProvider.get(), jkhRepositoryProvider.get());
  }

  public static UnPaymentAccountsPresenter_Factory create(
      Provider<PublishSubject<ProfileJkh>> jkhPublishSubjectProvider,
      Provider<IJkhRepository> jkhRepositoryProvider) {
    return new UnPaymentAccountsPresenter_Factory(jkhPublishSubjectProvider, jkhRepositoryProvider);
  }

  public static UnPaymentAccountsPresenter newInstance(
      PublishSubject<ProfileJkh> jkhPublishSubject, IJkhRepository jkhRepository) {
    return new UnPaymentAccountsPresenter(jkhPublishSubject, jkhRepository);
  }
}
