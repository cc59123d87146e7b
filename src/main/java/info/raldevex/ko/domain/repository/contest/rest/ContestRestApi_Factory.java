/*
 * Builds ContestRestApi instances for dependency injection, taking the client from an IRestClient
 * provider.
 */
package info.raldevex.ko.domain.repository.contest.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * {@link Factory} for {@link ContestRestApi}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class ContestRestApi_Factory implements Factory<ContestRestApi> {
    private final Provider<IRestClient> clientProvider;

    public ContestRestApi_Factory(Provider<IRestClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ContestRestApi get() {
        return newInstance(clientProvider.get());
    }

    public static ContestRestApi_Factory create(Provider<IRestClient> clientProvider) {
        return new ContestRestApi_Factory(clientProvider);
    }

    // Lets callers that already hold a client skip the provider.
    public static ContestRestApi newInstance(IRestClient restClient) {
        return new ContestRestApi(restClient);
    }
}
