package info.raldevex.ko.presentation.main.proposals.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TypesView_MembersInjector implements MembersInjector<TypesView> {
  private final Provider<ITypePresentable> presenterProvider;

  public TypesView_MembersInjector(Provider<ITypePresentable> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TypesView> create(
      Provider<ITypePresentable> presenterProvider) {
    return new TypesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TypesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TypesView instance, ITypePresentable presenter) {
    instance.presenter = presenter;
  }
}
