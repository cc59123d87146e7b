/*
 * Builds ProfileRestAPI objects from an IRestClient provider, with get() delegating to newInstance
 * so both paths construct the API the same way.
 */
package info.raldevex.ko.domain.repository.profile.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class ProfileRestAPI_Factory implements Factory<ProfileRestAPI> {
  private final Provider<IRestClient> clientProvider;

  public ProfileRestAPI_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Every call reads the provider afresh and returns a distinct ProfileRestAPI; nothing is kept
   * between calls.
   */
  @Override
  public ProfileRestAPI get() {
    return newInstance(clientProvider.get());
  }

  public static ProfileRestAPI_Factory create(Provider<IRestClient> clientProvider) {
    return new ProfileRestAPI_Factory(clientProvider);
  }

  public static ProfileRestAPI newInstance(IRestClient client) {
    return new ProfileRestAPI(client);
  }
}
