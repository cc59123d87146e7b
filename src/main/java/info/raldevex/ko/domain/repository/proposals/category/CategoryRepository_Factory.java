/*
 * Builds CategoryRepository objects for Dagger's Factory contract. Each get() asks the stored
 * provider for an IContentFilterLocalStorage and hands it to newInstance, which calls the
 * constructor, so every get() yields a new repository.
 */
package info.raldevex.ko.domain.repository.proposals.category;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider;

  public CategoryRepository_Factory(
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    this.contentFilterLocalStorageProvider = contentFilterLocalStorageProvider;
  }

  @Override
  public CategoryRepository get() {
    return newInstance(contentFilterLocalStorageProvider.get());
  }

  public static CategoryRepository_Factory create(
      Provider<IContentFilterLocalStorage> contentFilterLocalStorageProvider) {
    return new CategoryRepository_Factory(contentFilterLocalStorageProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold the storage
   * instance.
   */
  public static CategoryRepository newInstance(IContentFilterLocalStorage contentFilterLocalStorage) {
    return new CategoryRepository(contentFilterLocalStorage);
  }
}
