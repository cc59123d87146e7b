/*
 * Dagger members injector that fills a WebFragment's profileStorage and deepLinkRepository fields.
 * injectMembers takes one instance from each provider per call and assigns it through static
 * helpers, which can also be called directly with ready instances. The fields are written
 * directly, so they must stay non-private and visible in this package.
 */
package info.raldevex.ko.presentation.common;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
    private final Provider<IProfileStorage> profileStorageProvider;

    private final Provider<IDeepLinkRepository> deepLinkRepositoryProvider;

    public WebFragment_MembersInjector(Provider<IProfileStorage> profileStorageProvider, Provider<IDeepLinkRepository> deepLinkRepositoryProvider) {
        this.profileStorageProvider = profileStorageProvider;
        this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    }

    public static MembersInjector<WebFragment> create(Provider<IProfileStorage> profileStorageProvider, Provider<IDeepLinkRepository> deepLinkRepositoryProvider) {
        return new WebFragment_MembersInjector(profileStorageProvider, deepLinkRepositoryProvider);
    }

    @Override
    public void injectMembers(WebFragment instance) {
        // Providers are asked again on every injection, so whether two fragments share an instance
        // depends on how each provider is scoped.
        injectProfileStorage(instance, profileStorageProvider.get());
        injectDeepLinkRepository(instance, deepLinkRepositoryProvider.get());
    }

    public static void injectProfileStorage(WebFragment instance, IProfileStorage profileStorage) {
        instance.profileStorage = profileStorage;
    }

    public static void injectDeepLinkRepository(WebFragment instance, IDeepLinkRepository deepLinkRepository) {
        instance.deepLinkRepository = deepLinkRepository;
    }
}
