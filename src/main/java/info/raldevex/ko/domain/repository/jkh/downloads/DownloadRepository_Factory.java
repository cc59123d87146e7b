package info.raldevex.ko.domain.repository.jkh.downloads;

import android.app.DownloadManager;
import android.content.Context;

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

    private final Provider<DownloadManager> downloadManagerProvider;

    // The factory does not choose the kind of Context; the repository gets whatever the Context
    // binding supplies.
    private final Provider<Context> contextProvider;

    public DownloadRepository_Factory(Provider<IDownloadRestApi> apiProvider,
                                      Provider<DownloadManager> downloadManagerProvider,
                                      Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DownloadRepository get() {
        // Reads the providers in order (API, DownloadManager, Context) and builds a new
        // DownloadRepository on every call. Any sharing comes from the bindings.
        return newInstance(
                apiProvider.get(), downloadManagerProvider.get(), contextProvider.get());
    }

    public static DownloadRepository_Factory create(Provider<IDownloadRestApi> apiProvider,
                                                    Provider<DownloadManager> downloadManagerProvider,
                                                    Provider<Context> contextProvider) {
        return new DownloadRepository_Factory(apiProvider, downloadManagerProvider, contextProvider);
    }

    // The arguments follow the DownloadRepository constructor. Use this to build the repository
    // directly, without providers.
    public static DownloadRepository newInstance(
            IDownloadRestApi api, DownloadManager downloadManager, Context context) {
        return new DownloadRepository(api, downloadManager, context);
    }
}
