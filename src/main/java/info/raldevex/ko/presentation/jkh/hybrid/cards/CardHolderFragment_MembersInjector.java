/*
 * Sets a CardHolderFragment's presenter field. injectMembers takes one CardHolderPresenter from
 * the stored provider and passes it to the static injectPresenter, which assigns the field
 * directly and can also be called alone.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardHolderFragment_MembersInjector implements MembersInjector<CardHolderFragment> {
  private final Provider<CardHolderPresenter> presenterProvider;

  public CardHolderFragment_MembersInjector(Provider<CardHolderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardHolderFragment> create(
      Provider<CardHolderPresenter> presenterProvider) {
    return new CardHolderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardHolderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written without a setter, so it must stay non-private.
   */
  public static void injectPresenter(CardHolderFragment instance, CardHolderPresenter presenter) {
    instance.presenter = presenter;
  }
}
