/*
 * Dagger members injector that sets a WebViewOnboarding's profileStorage field from a provider,
 * taking a fresh get() result on each injectMembers call.
 */
package info.raldevex.ko.presentation.common;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;

public final class WebViewOnboarding_MembersInjector implements MembersInjector<WebViewOnboarding> {
    private final Provider<IProfileStorage> profileStorageProvider;

    public WebViewOnboarding_MembersInjector(Provider<IProfileStorage> profileStorageProvider) {
        this.profileStorageProvider = profileStorageProvider;
    }

    public static MembersInjector<WebViewOnboarding> create(Provider<IProfileStorage> profileStorageProvider) {
        return new WebViewOnboarding_MembersInjector(profileStorageProvider);
    }

    @Override
    public void injectMembers(WebViewOnboarding instance) {
        injectProfileStorage(instance, profileStorageProvider.get());
    }

    /**
     * Static so callers can inject an instance they already hold; the field is written directly,
     * so it must not be private.
     */
    public static void injectProfileStorage(WebViewOnboarding instance, IProfileStorage profileStorage) {
        instance.profileStorage = profileStorage;
    }
}
