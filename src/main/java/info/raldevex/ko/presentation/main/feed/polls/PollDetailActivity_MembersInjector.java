/*
 * Fills the subjectJkhDebt field of a PollDetailActivity with a BehaviorSubject of JkhDebtLabel
 * values taken from a provider. injectMembers pulls one subject from the provider and passes it to
 * the static injectSubjectJkhDebt, which does the plain assignment, so the activity must be
 * injected before it reads that field or it sees null.
 */
package info.raldevex.ko.presentation.main.feed.polls;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class PollDetailActivity_MembersInjector implements MembersInjector<PollDetailActivity> {
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  public PollDetailActivity_MembersInjector(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
  }

  public static MembersInjector<PollDetailActivity> create(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    return new PollDetailActivity_MembersInjector(subjectJkhDebtProvider);
  }

  @Override
  public void injectMembers(PollDetailActivity instance) {
    // The provider is asked again on every injection; whether two activities end up with the same
    // subject depends on how that provider is bound.
    injectSubjectJkhDebt(instance, subjectJkhDebtProvider.get());
  }

  public static void injectSubjectJkhDebt(PollDetailActivity instance,
      BehaviorSubject<JkhDebtLabel> subjectJkhDebt) {
    instance.subjectJkhDebt = subjectJkhDebt;
  }
}
