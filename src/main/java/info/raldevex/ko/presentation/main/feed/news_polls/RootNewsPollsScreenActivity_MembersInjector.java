/*
 * Dagger members injector that sets the activity's one injected field: injectMembers asks the
 * provider for a BehaviorSubject of debt labels and hands it to the static injectSubjectJkhDebt
 * helper, which writes it straight into the field.
 */
package info.raldevex.ko.presentation.main.feed.news_polls;

import dagger.MembersInjector;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class RootNewsPollsScreenActivity_MembersInjector implements MembersInjector<RootNewsPollsScreenActivity> {
  private final Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider;

  public RootNewsPollsScreenActivity_MembersInjector(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    this.subjectJkhDebtProvider = subjectJkhDebtProvider;
  }

  public static MembersInjector<RootNewsPollsScreenActivity> create(
      Provider<BehaviorSubject<JkhDebtLabel>> subjectJkhDebtProvider) {
    return new RootNewsPollsScreenActivity_MembersInjector(subjectJkhDebtProvider);
  }

  @Override
  public void injectMembers(RootNewsPollsScreenActivity instance) {
    // The provider is queried on each injection rather than once at construction, so whether
    // activities share one subject depends on how the provider was scoped.
    injectSubjectJkhDebt(instance, subjectJkhDebtProvider.get());
  }

  public static void injectSubjectJkhDebt(RootNewsPollsScreenActivity instance,
      BehaviorSubject<JkhDebtLabel> subjectJkhDebt) {
    instance.subjectJkhDebt = subjectJkhDebt;
  }
}
