/*
 * Builds ProposalLocalStorageRealm instances for Dagger with no dependencies, so a single factory
 * held lazily serves all callers.
 */
package info.raldevex.ko.domain.repository.localstorage.realm;

import dagger.internal.Factory;

public final class ProposalLocalStorageRealm_Factory
    implements Factory<ProposalLocalStorageRealm> {
  @Override
  public ProposalLocalStorageRealm get() {
    return newInstance();
  }

  public static ProposalLocalStorageRealm_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProposalLocalStorageRealm newInstance() {
    // Each call to get or newInstance creates a new storage object, even though the factory itself
    // is shared.
    return new ProposalLocalStorageRealm();
  }

  private static final class InstanceHolder {
    private static final ProposalLocalStorageRealm_Factory INSTANCE =
        new ProposalLocalStorageRealm_Factory();
  }
}
