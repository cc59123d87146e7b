/*
 * Dagger members injector that sets the named filter-state subject on a ProposalsListPresenter
 * after construction. It pulls the subject from a provider each time it injects and writes the
 * public field directly.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

@SuppressWarnings("all")
public final class ProposalsListPresenter_MembersInjector implements MembersInjector<ProposalsListPresenter> {
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public ProposalsListPresenter_MembersInjector(
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  public static MembersInjector<ProposalsListPresenter> create(
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new ProposalsListPresenter_MembersInjector(subjectFilterStateProvider);
  }

  @Override
  public void injectMembers(ProposalsListPresenter instance) {
    injectSubjectFilterState(instance, subjectFilterStateProvider.get());
  }

  /**
   * Static, so the factory can call it on a new instance without creating an injector. It assigns
   * the field directly, which is why that field cannot be private.
   */
  @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
  public static void injectSubjectFilterState(ProposalsListPresenter instance,
      PublishSubject<Boolean> subjectFilterState) {
    instance.subjectFilterState = subjectFilterState;
  }
}
