/*
 * Dagger factory that builds QuestionRepository instances from a provider of QuestionRestApi.
 */
package info.raldevex.ko.domain.repository.questions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.questions.rest.QuestionRestApi;

public final class QuestionRepository_Factory implements Factory<QuestionRepository> {
  private final Provider<QuestionRestApi> restProvider;

  public QuestionRepository_Factory(Provider<QuestionRestApi> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public QuestionRepository get() {
    // Each call asks the provider for a rest API and constructs a new repository. The factory
    // caches nothing, so any scoping is applied by whatever wraps it.
    return newInstance(restProvider.get());
  }

  public static QuestionRepository_Factory create(Provider<QuestionRestApi> restProvider) {
    return new QuestionRepository_Factory(restProvider);
  }

  /**
   * Static path that constructs directly from an already resolved QuestionRestApi, without using a
   * provider.
   */
  public static QuestionRepository newInstance(QuestionRestApi rest) {
    return new QuestionRepository(rest);
  }
}
