/*
 * Builds JkhRepository instances for dependency injection, taking the IJkhRestApi they wrap from a
 * provider.
 */
package info.raldevex.ko.domain.repository.jkh;

import dagger.internal.Factory;

import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link JkhRepository}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class JkhRepository_Factory implements Factory<JkhRepository> {
    private final Provider<IJkhRestApi> restProvider;

    public JkhRepository_Factory(Provider<IJkhRestApi> restProvider) {
        this.restProvider = restProvider;
    }

    @Override
    public JkhRepository get() {
        return newInstance(restProvider.get());
    }

    public static JkhRepository_Factory create(Provider<IJkhRestApi> restProvider) {
        return new JkhRepository_Factory(restProvider);
    }

    // Builds directly from an IJkhRestApi already in hand, skipping the provider.
    public static JkhRepository newInstance(IJkhRestApi rest) {
        return new JkhRepository(rest);
    }
}
