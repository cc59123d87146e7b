/*
 * Fills the injected fields of MainActivity. injectMembers takes one value from each Provider. It
 * assigns the unwatched-proposals BehaviorSubject first and the presenter second. The static
 * inject methods each write a single field and can be called on their own. create builds the
 * injector from the two providers.
 */
package info.raldevex.ko.presentation.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountBehaviorSubjectProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountBehaviorSubjectProvider,
      Provider<MainPresenter> presenterProvider) {
    this.unwatchedProposalsCountBehaviorSubjectProvider = unwatchedProposalsCountBehaviorSubjectProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BehaviorSubject<UnwatchedProposalsCount>> unwatchedProposalsCountBehaviorSubjectProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(unwatchedProposalsCountBehaviorSubjectProvider, presenterProvider);
  }

  /**
   * Fields are assigned directly, so both must be visible to this package in MainActivity.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUnwatchedProposalsCountBehaviorSubject(instance, unwatchedProposalsCountBehaviorSubjectProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUnwatchedProposalsCountBehaviorSubject(MainActivity instance,
      BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountBehaviorSubject) {
    instance.unwatchedProposalsCountBehaviorSubject = unwatchedProposalsCountBehaviorSubject;
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
