package info.raldevex.ko.domain.repository.jkh.downloads;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link DownloadRepository}.
 */
@SuppressWarnings({
        "javax.inject.Inject",
        "javax.inject.Singleton"
})
public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
    private final Provider<IDownloadRestApi> apiProvider;

    public DownloadRepository_Factory(Provider<IDownloadRestApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public DownloadRepository get() {
        // Reads the API provider and builds a new DownloadRepository on every call. Any sharing
        // comes from the binding.
        return newInstance(apiProvider.get());
    }

    public static DownloadRepository_Factory create(Provider<IDownloadRestApi> apiProvider) {
        return new DownloadRepository_Factory(apiProvider);
    }

    // The arguments follow the DownloadRepository constructor. Use this to build the repository
    // directly, without providers.
    public static DownloadRepository newInstance(IDownloadRestApi api) {
        return new DownloadRepository(api);
    }
}
