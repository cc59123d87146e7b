/*
 * Supplies IProposalLocalStorage by calling proposalLocalStorage$app_googleRelease on the stored
 * LocalStorageModules. get() forwards to the static method, which performs the module call and
 * rejects a null value.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage;

public final class LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory
    implements Factory<IProposalLocalStorage> {
  private final LocalStorageModules module;

  public LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory(
      LocalStorageModules module) {
    this.module = module;
  }

  @Override
  public IProposalLocalStorage get() {
    // Each get() re-invokes the module, so any reuse of the storage object is up to the module or
    // the component.
    return proposalLocalStorage$app_googleRelease(module);
  }

  public static LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory create(
      LocalStorageModules module) {
    return new LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory(module);
  }

  public static IProposalLocalStorage proposalLocalStorage$app_googleRelease(
      LocalStorageModules instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.proposalLocalStorage$app_googleRelease());
  }
}
