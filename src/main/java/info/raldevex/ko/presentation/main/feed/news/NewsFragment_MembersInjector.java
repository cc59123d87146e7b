/*
 * Fills the presenter field of a NewsFragment with a NewsPresenter from the stored provider. It
 * goes through the static injectPresenter, so the same assignment can be made with a presenter
 * built elsewhere.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> presenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsPresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewsFragment instance, NewsPresenter presenter) {
    // A null presenter passed here is stored as is.
    instance.presenter = presenter;
  }
}
