/*
 * Fills the presenter field of a PetitionDetailActivity from a Dagger Provider. create wraps the
 * provider, and injectMembers asks it for a presenter on each call. It then passes the presenter
 * to injectPresenter, which assigns the field directly.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PetitionDetailActivity_MembersInjector implements MembersInjector<PetitionDetailActivity> {
  private final Provider<PetitionDetailPresenter> presenterProvider;

  public PetitionDetailActivity_MembersInjector(
      Provider<PetitionDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetitionDetailActivity> create(
      Provider<PetitionDetailPresenter> presenterProvider) {
    return new PetitionDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetitionDetailActivity instance) {
    // A new get() happens on every injection, so the provider's scope decides whether activities
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PetitionDetailActivity instance,
      PetitionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
