/*
 * Injects EditProposalFragment's presenter: injectMembers takes one value from the provider and
 * hands it to injectPresenter, which assigns the fragment's presenter field.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditProposalFragment_MembersInjector implements MembersInjector<EditProposalFragment> {
  private final Provider<IEditPresentable> presenterProvider;

  public EditProposalFragment_MembersInjector(Provider<IEditPresentable> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProposalFragment> create(Provider<IEditPresentable> presenterProvider) {
    return new EditProposalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProposalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible from this package; the
   * IEditPresentable here carries no type arguments.
   */
  public static void injectPresenter(EditProposalFragment instance, IEditPresentable presenter) {
    instance.presenter = presenter;
  }
}
