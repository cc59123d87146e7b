/*
 * Fills a FeedAllFragment's two injectable fields, a BehaviorSubject of JkhDebtLabel and a
 * FeedAllPresenter, from providers it stores at construction. injectMembers pulls one value from
 * each provider and hands it to a static setter that writes the field directly, so those fields
 * must be visible within this package.
 */
package info.raldevex.ko.presentation.main.feed.all;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class FeedAllFragment_MembersInjector implements MembersInjector<FeedAllFragment> {
  private final Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider;

  private final Provider<FeedAllPresenter> presenterProvider;

  public FeedAllFragment_MembersInjector(Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider,
      Provider<FeedAllPresenter> presenterProvider) {
    this.jkhDebtSubjectProvider = jkhDebtSubjectProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedAllFragment> create(
      Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider,
      Provider<FeedAllPresenter> presenterProvider) {
    return new FeedAllFragment_MembersInjector(jkhDebtSubjectProvider, presenterProvider);
  }

  /**
   * Sets the subject before the presenter. Each provider is asked exactly once per call, so
   * injecting the same fragment twice replaces both fields with whatever the providers return at
   * that time.
   */
  @Override
  public void injectMembers(FeedAllFragment instance) {
    injectJkhDebtSubject(instance, jkhDebtSubjectProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectJkhDebtSubject(FeedAllFragment instance,
      BehaviorSubject<JkhDebtLabel> jkhDebtSubject) {
    instance.jkhDebtSubject = jkhDebtSubject;
  }

  public static void injectPresenter(FeedAllFragment instance, FeedAllPresenter presenter) {
    instance.presenter = presenter;
  }
}
