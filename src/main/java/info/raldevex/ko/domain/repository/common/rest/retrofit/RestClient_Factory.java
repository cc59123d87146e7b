/*
 * Supplies RestClient instances to the injector, built from one OkHttpClient provider and one Gson
 * provider.
 */
package info.raldevex.ko.domain.repository.common.rest.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * {@link Factory} for {@link RestClient}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class RestClient_Factory implements Factory<RestClient> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public RestClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
                              Provider<Gson> gsonProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RestClient get() {
        return newInstance(okHttpClientProvider.get(), gsonProvider.get());
    }

    // Only stores the providers; nothing is resolved until get() is called.
    public static RestClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
                                            Provider<Gson> gsonProvider) {
        return new RestClient_Factory(okHttpClientProvider, gsonProvider);
    }

    // Builds directly from ready objects, skipping both providers.
    public static RestClient newInstance(OkHttpClient okHttpClient, Gson gson) {
        return new RestClient(okHttpClient, gson);
    }
}
