/*
 * Dagger members injector that assigns a FeedFragment's presenter field from a provider. Each
 * injectMembers call asks the provider again, and injectPresenter lets a ready presenter be set
 * directly without the provider.
 */
package info.raldevex.ko.presentation.design.feed;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
    private final Provider<FeedPresenter> presenterProvider;

    public FeedFragment_MembersInjector(Provider<FeedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedFragment> create(Provider<FeedPresenter> presenterProvider) {
        return new FeedFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FeedFragment instance, FeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
