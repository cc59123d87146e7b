/*
 * Supplies an IProfileRestAPI built by the RestModules module from an IRestClient. get fetches one
 * client from the stored provider and passes it to profileRestAPI$app_googleRelease. That method
 * calls the module method of the same name and converts a null result into a NullPointerException.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class RestModules_ProfileRestAPI$app_googleReleaseFactory implements Factory<IProfileRestAPI> {
  private final RestModules module;

  private final Provider<IRestClient> restClientProvider;

  public RestModules_ProfileRestAPI$app_googleReleaseFactory(RestModules module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IProfileRestAPI get() {
    // The provider and the module are consulted on every call; this class stores no built API.
    return profileRestAPI$app_googleRelease(module, restClientProvider.get());
  }

  public static RestModules_ProfileRestAPI$app_googleReleaseFactory create(RestModules module,
      Provider<IRestClient> restClientProvider) {
    return new RestModules_ProfileRestAPI$app_googleReleaseFactory(module, restClientProvider);
  }

  public static IProfileRestAPI profileRestAPI$app_googleRelease(RestModules instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.profileRestAPI$app_googleRelease(client));
  }
}
