/*
 * Dagger factory for WorksRestApi: get() asks the IRestClient provider for a client on every call
 * and passes it to newInstance, which runs the constructor, while create() only wraps the
 * provider.
 */
package info.raldevex.ko.domain.repository.works.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class WorksRestApi_Factory implements Factory<WorksRestApi> {
  private final Provider<IRestClient> clientProvider;

  public WorksRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WorksRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static WorksRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new WorksRestApi_Factory(clientProvider);
  }

  public static WorksRestApi newInstance(IRestClient client) {
    return new WorksRestApi(client);
  }
}
