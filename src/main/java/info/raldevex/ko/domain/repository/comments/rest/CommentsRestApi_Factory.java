/*
 * Builds CommentsRestApi instances for dependency injection from a provider of IRestClient.
 */
package info.raldevex.ko.domain.repository.comments.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * {@link Factory} for {@link CommentsRestApi}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class CommentsRestApi_Factory implements Factory<CommentsRestApi> {
    private final Provider<IRestClient> clientProvider;

    public CommentsRestApi_Factory(Provider<IRestClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public CommentsRestApi get() {
        return newInstance(clientProvider.get());
    }

    public static CommentsRestApi_Factory create(Provider<IRestClient> clientProvider) {
        return new CommentsRestApi_Factory(clientProvider);
    }

    // Builds straight from a client already in hand, bypassing any provider.
    public static CommentsRestApi newInstance(IRestClient restClient) {
        return new CommentsRestApi(restClient);
    }
}
