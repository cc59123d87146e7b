/*
 * Builds EventsRestApi instances for dependency injection from an IRestClient provider.
 */
package info.raldevex.ko.domain.repository.events.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * {@link Factory} for {@link EventsRestApi}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class EventsRestApi_Factory implements Factory<EventsRestApi> {
    private final Provider<IRestClient> clientProvider;

    public EventsRestApi_Factory(Provider<IRestClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public EventsRestApi get() {
        return newInstance(clientProvider.get());
    }

    public static EventsRestApi_Factory create(Provider<IRestClient> clientProvider) {
        return new EventsRestApi_Factory(clientProvider);
    }

    // Builds directly from a client passed in, without a provider.
    public static EventsRestApi newInstance(IRestClient restClient) {
        return new EventsRestApi(restClient);
    }
}
