/*
 * Builds DownloadRestApi instances for dependency injection from a provider of IRestClient.
 */
package info.raldevex.ko.domain.repository.jkh.downloads;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * {@link Factory} for {@link DownloadRestApi}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class DownloadRestApi_Factory implements Factory<DownloadRestApi> {
    private final Provider<IRestClient> clientProvider;

    public DownloadRestApi_Factory(Provider<IRestClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public DownloadRestApi get() {
        return newInstance(clientProvider.get());
    }

    public static DownloadRestApi_Factory create(Provider<IRestClient> clientProvider) {
        return new DownloadRestApi_Factory(clientProvider);
    }

    // Builds from a client passed in directly, bypassing the provider.
    public static DownloadRestApi newInstance(IRestClient restClient) {
        return new DownloadRestApi(restClient);
    }
}
