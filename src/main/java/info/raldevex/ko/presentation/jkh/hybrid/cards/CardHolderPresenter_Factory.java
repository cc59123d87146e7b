/*
 * Builds CardHolderPresenter objects from a single IJkhRepository provider. get() reads the
 * provider and passes the value to newInstance, which calls the constructor, so each get() yields
 * a new presenter. create wraps the provider for callers.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.jkh.IJkhRepository;

public final class CardHolderPresenter_Factory implements Factory<CardHolderPresenter> {
  private final Provider<IJkhRepository> repositoryProvider;

  public CardHolderPresenter_Factory(Provider<IJkhRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardHolderPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static CardHolderPresenter_Factory create(
      Provider<IJkhRepository> repositoryProvider) {
    return new CardHolderPresenter_Factory(repositoryProvider);
  }

  public static CardHolderPresenter newInstance(IJkhRepository repository) {
    return new CardHolderPresenter(repository);
  }
}
