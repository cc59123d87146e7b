/*
 * Fills the jkhDebtSubject field of a RightMenuActivity with a BehaviorSubject of JkhDebtLabel
 * taken from a provider. injectMembers fetches the value and hands it to the static
 * injectJkhDebtSubject, which does the plain field assignment.
 */
package info.raldevex.ko.presentation.menu;

import dagger.MembersInjector;
import dagger.internal.Provider;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class RightMenuActivity_MembersInjector implements MembersInjector<RightMenuActivity> {
  /**
   * A provider is kept instead of a resolved subject, so each injectMembers call asks it again.
   */
  private final Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider;

  public RightMenuActivity_MembersInjector(
      Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider) {
    this.jkhDebtSubjectProvider = jkhDebtSubjectProvider;
  }

  public static MembersInjector<RightMenuActivity> create(
      Provider<BehaviorSubject<JkhDebtLabel>> jkhDebtSubjectProvider) {
    return new RightMenuActivity_MembersInjector(jkhDebtSubjectProvider);
  }

  @Override
  public void injectMembers(RightMenuActivity instance) {
    injectJkhDebtSubject(instance, jkhDebtSubjectProvider.get());
  }

  public static void injectJkhDebtSubject(RightMenuActivity instance,
      BehaviorSubject<JkhDebtLabel> jkhDebtSubject) {
    // Direct assignment with no null check, so whatever the provider gave is stored as is and the
    // field must be visible from this package.
    instance.jkhDebtSubject = jkhDebtSubject;
  }
}
