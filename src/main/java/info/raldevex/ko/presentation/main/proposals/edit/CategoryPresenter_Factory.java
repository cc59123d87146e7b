/*
 * Dagger factory that builds CategoryPresenter from a provided repository. Each get call takes a
 * repository from the provider and constructs a new presenter, so the factory keeps no instance.
 * newInstance builds one from a repository the caller already holds.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.proposals.category.ICategoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<ICategoryRepository> repositoryProvider;

  public CategoryPresenter_Factory(Provider<ICategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static CategoryPresenter_Factory create(
      Provider<ICategoryRepository> repositoryProvider) {
    return new CategoryPresenter_Factory(repositoryProvider);
  }

  public static CategoryPresenter newInstance(ICategoryRepository repository) {
    return new CategoryPresenter(repository);
  }
}
