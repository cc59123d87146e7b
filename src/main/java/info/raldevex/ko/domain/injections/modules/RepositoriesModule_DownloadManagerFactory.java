/*
 * Supplies Android's DownloadManager by resolving a Context and passing it to RepositoriesModule's
 * downloadManager. The static helper makes the module call and the null check, so get and direct
 * callers share the same path.
 */
package info.raldevex.ko.domain.injections.modules;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_DownloadManagerFactory implements Factory<DownloadManager> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_DownloadManagerFactory(
      RepositoriesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // Context is fetched on each call, so the module gets whichever Context the graph binds.
    return downloadManager(module, contextProvider.get());
  }

  public static RepositoriesModule_DownloadManagerFactory create(
      RepositoriesModule module, Provider<Context> contextProvider) {
    return new RepositoriesModule_DownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager downloadManager(RepositoriesModule instance, Context context) {
    // A null DownloadManager from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.downloadManager(context));
  }
}
