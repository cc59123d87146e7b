/*
 * Provides IBugReportRestApi from RestsModules' bugReportRestApi$app_googleRelease and feeds it
 * the graph's IRestClient binding. The $app_googleRelease suffix is part of the module method's
 * name, so the static helper must use that exact name to reach it.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestsModules_BugReportRestApi$app_googleReleaseFactory
    implements Factory<IBugReportRestApi> {
  private final RestsModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestsModules_BugReportRestApi$app_googleReleaseFactory(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBugReportRestApi get() {
    // The rest client is resolved on each get and then passed through the static helper, which
    // also checks for null.
    return bugReportRestApi$app_googleRelease(module, restClientProvider.get());
  }

  public static RestsModules_BugReportRestApi$app_googleReleaseFactory create(
      RestsModules module, Provider<IRestClient> restClientProvider) {
    return new RestsModules_BugReportRestApi$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IBugReportRestApi bugReportRestApi$app_googleRelease(
      RestsModules instance, IRestClient iRestClient) {
    // Throws if the module returns null, so consumers never receive a null API.
    return Preconditions.checkNotNullFromProvides(
        instance.bugReportRestApi$app_googleRelease(iRestClient));
  }
}
