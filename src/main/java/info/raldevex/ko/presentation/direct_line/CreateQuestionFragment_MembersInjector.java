/*
 * Supplies a CreateQuestionFragment with its presenter. injectMembers pulls one
 * CreateQuestionPresenter from the stored provider and hands it to injectPresenter, which writes
 * it straight into the fragment's presenter field.
 */
package info.raldevex.ko.presentation.direct_line;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateQuestionFragment_MembersInjector implements MembersInjector<CreateQuestionFragment> {
  private final Provider<CreateQuestionPresenter> presenterProvider;

  public CreateQuestionFragment_MembersInjector(Provider<CreateQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateQuestionFragment> create(Provider<CreateQuestionPresenter> presenterProvider) {
    return new CreateQuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateQuestionFragment instance) {
    // Each call asks the provider again, so whether two injections share one presenter depends on
    // the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateQuestionFragment instance,
      CreateQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
