/*
 * Sets a FeedbackFragment's feedbackPresenter field from a Dagger provider; injectMembers requests
 * a presenter on each call and routes it through injectFeedbackPresenter.
 */
package info.raldevex.ko.presentation.feedback;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackFragment_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectFeedbackPresenter(
      FeedbackFragment instance, FeedbackPresenter feedbackPresenter) {
    // Direct assignment, so the fragment's feedbackPresenter field needs package visibility; the
    // method is static so it can be used without an injector instance.
    instance.feedbackPresenter = feedbackPresenter;
  }
}
