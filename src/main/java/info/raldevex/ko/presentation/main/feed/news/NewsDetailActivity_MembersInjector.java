/*
 * Hands a NewsDetailActivity its BehaviorSubject of JkhDebtLabel. injectMembers takes one subject
 * from the stored provider and passes it to the static injectSubjectJkhDebt, which writes the
 * activity's subjectJkhDebt field.
 */
package info.raldevex.ko.presentation.main.feed.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  public NewsDetailActivity_MembersInjector(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    return new NewsDetailActivity_MembersInjector(subjectJkhDebtProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // A BehaviorSubject replays its latest JkhDebtLabel to each new subscriber. If the provider
    // returns a shared subject, the activity can read a label that was set before it subscribed.
    injectSubjectJkhDebt(instance, subjectJkhDebtProvider.get());
  }

  public static void injectSubjectJkhDebt(NewsDetailActivity instance,
      BehaviorSubject<JkhDebtLabel> subjectJkhDebt) {
    instance.subjectJkhDebt = subjectJkhDebt;
  }
}
