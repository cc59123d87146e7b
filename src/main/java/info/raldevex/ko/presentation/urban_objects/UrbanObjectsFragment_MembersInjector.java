/*
 * Fills an UrbanObjectsFragment's presenter field. injectMembers takes one UrbanObjectsPresenter
 * from the stored provider and passes it to the static injectPresenter, which assigns the field.
 */
package info.raldevex.ko.presentation.urban_objects;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UrbanObjectsFragment_MembersInjector implements MembersInjector<UrbanObjectsFragment> {
  private final Provider<UrbanObjectsPresenter> presenterProvider;

  public UrbanObjectsFragment_MembersInjector(Provider<UrbanObjectsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UrbanObjectsFragment> create(Provider<UrbanObjectsPresenter> presenterProvider) {
    return new UrbanObjectsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UrbanObjectsFragment instance) {
    // The provider is consulted on every call, so repeated injection replaces the field with
    // whatever get returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UrbanObjectsFragment instance, UrbanObjectsPresenter presenter) {
    instance.presenter = presenter;
  }
}
