/*
 * Injects a NewsDetailFragmentPresenter into a NewsDetailFragment. injectMembers fetches one from
 * the stored provider and passes it to injectPresenter, which assigns the fragment's presenter
 * field.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailFragmentPresenter> presenterProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<NewsDetailFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsDetailFragmentPresenter> presenterProvider) {
    return new NewsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // Makes a new provider call on each injection. Calling injectMembers twice on one fragment
    // replaces its presenter if the provider does not share instances.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewsDetailFragment instance,
      NewsDetailFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
