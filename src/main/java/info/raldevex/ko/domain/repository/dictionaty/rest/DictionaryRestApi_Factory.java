/*
 * Builds DictionaryRestApi instances for dependency injection, using a provider of IRestClient as
 * the only input.
 */
package info.raldevex.ko.domain.repository.dictionaty.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * {@link Factory} for {@link DictionaryRestApi}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class DictionaryRestApi_Factory implements Factory<DictionaryRestApi> {
    private final Provider<IRestClient> clientProvider;

    public DictionaryRestApi_Factory(Provider<IRestClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public DictionaryRestApi get() {
        return newInstance(clientProvider.get());
    }

    public static DictionaryRestApi_Factory create(Provider<IRestClient> clientProvider) {
        return new DictionaryRestApi_Factory(clientProvider);
    }

    // Builds from a client passed in directly, bypassing the provider.
    public static DictionaryRestApi newInstance(IRestClient restClient) {
        return new DictionaryRestApi(restClient);
    }
}
