/*
 * Supplies root profile presenters that need no dependencies: create hands out one shared factory
 * object, while each get call builds a fresh presenter.
 */
package info.raldevex.ko.presentation.main.profile.root;

import dagger.internal.Factory;

public final class ProfileRootPresenter_Factory implements Factory<ProfileRootPresenter> {
  @Override
  public ProfileRootPresenter get() {
    return newInstance();
  }

  public static ProfileRootPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileRootPresenter newInstance() {
    return new ProfileRootPresenter();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, relying
   * on class initialization to do it once.
   */
  private static final class InstanceHolder {
    static final ProfileRootPresenter_Factory INSTANCE = new ProfileRootPresenter_Factory();
  }
}
