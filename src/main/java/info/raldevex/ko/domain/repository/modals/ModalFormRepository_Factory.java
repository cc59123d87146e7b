/*
 * Creates ModalFormRepository objects for Dagger: get() asks the held provider for a
 * ModalFormRestApi each time and passes it to the constructor. create() wraps a provider in a new
 * factory without resolving it, and newInstance() builds from an api the caller already has.
 */
package info.raldevex.ko.domain.repository.modals;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi;

public final class ModalFormRepository_Factory implements Factory<ModalFormRepository> {
  private final Provider<ModalFormRestApi> restProvider;

  public ModalFormRepository_Factory(Provider<ModalFormRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public ModalFormRepository get() {
    return newInstance(restProvider.get());
  }

  public static ModalFormRepository_Factory create(Provider<ModalFormRestApi> restProvider) {
    return new ModalFormRepository_Factory(restProvider);
  }

  public static ModalFormRepository newInstance(ModalFormRestApi rest) {
    return new ModalFormRepository(rest);
  }
}
