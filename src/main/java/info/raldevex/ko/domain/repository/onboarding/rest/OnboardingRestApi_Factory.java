/*
 * Builds OnboardingRestApi objects: the constructor stores an IRestClient provider, and get()
 * reads it and passes the client to newInstance.
 */
package info.raldevex.ko.domain.repository.onboarding.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class OnboardingRestApi_Factory implements Factory<OnboardingRestApi> {
  private final Provider<IRestClient> clientProvider;

  public OnboardingRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Each call yields a new OnboardingRestApi; whether the client inside is shared depends only on
   * the provider given.
   */
  @Override
  public OnboardingRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static OnboardingRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new OnboardingRestApi_Factory(clientProvider);
  }

  public static OnboardingRestApi newInstance(IRestClient client) {
    return new OnboardingRestApi(client);
  }
}
