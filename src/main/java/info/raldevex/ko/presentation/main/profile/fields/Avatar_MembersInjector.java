/*
 * Fills the presenter field of an existing Avatar view. injectMembers fetches a presenter from the
 * provider and hands it to the static injectPresenter, which assigns it directly.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class Avatar_MembersInjector implements MembersInjector<Avatar> {
  private final Provider<AvatarPresenter> presenterProvider;

  public Avatar_MembersInjector(Provider<AvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Avatar> create(Provider<AvatarPresenter> presenterProvider) {
    return new Avatar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Avatar instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(Avatar instance, AvatarPresenter presenter) {
    // This is a plain field write, so the field must stay accessible from this package.
    instance.presenter = presenter;
  }
}
