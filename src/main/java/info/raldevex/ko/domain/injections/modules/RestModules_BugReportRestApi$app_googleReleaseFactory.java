/*
 * Supplies an IBugReportRestApi from an IRestClient through the RestModules module. get fetches a
 * client from the stored provider and hands it to the static bugReportRestApi$app_googleRelease
 * method. That method calls the module method of the same name and throws a NullPointerException
 * if it returns null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_BugReportRestApi$app_googleReleaseFactory implements Factory<IBugReportRestApi> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_BugReportRestApi$app_googleReleaseFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBugReportRestApi get() {
    // Nothing is cached: each call fetches a client and asks the module for a fresh result.
    return bugReportRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestModules_BugReportRestApi$app_googleReleaseFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_BugReportRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IBugReportRestApi bugReportRestApi$app_googleRelease(RestModules instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.bugReportRestApi$app_googleRelease(client));
  }
}
