/*
 * Produces ModalFormRestApi objects for Dagger, each wrapping an IRestClient fetched from the held
 * provider when get() runs. create() only stores the provider, and newInstance() builds directly
 * from a client the caller supplies.
 */
package info.raldevex.ko.domain.repository.modals.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class ModalFormRestApi_Factory implements Factory<ModalFormRestApi> {
  private final Provider<IRestClient> clientProvider;

  public ModalFormRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ModalFormRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static ModalFormRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new ModalFormRestApi_Factory(clientProvider);
  }

  public static ModalFormRestApi newInstance(IRestClient client) {
    return new ModalFormRestApi(client);
  }
}
