/*
 * Injects a WorkArchiveListPresenter into a WorkArchiveListFragment. create or the constructor
 * keeps the provider, and injectMembers fetches a presenter from it and passes it to
 * injectPresenter, which writes the fragment's presenter field.
 */
package info.raldevex.ko.presentation.works.archive;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkArchiveListFragment_MembersInjector implements MembersInjector<WorkArchiveListFragment> {
  private final Provider<WorkArchiveListPresenter> presenterProvider;

  public WorkArchiveListFragment_MembersInjector(Provider<WorkArchiveListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkArchiveListFragment> create(Provider<WorkArchiveListPresenter> presenterProvider) {
    return new WorkArchiveListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkArchiveListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkArchiveListFragment instance, WorkArchiveListPresenter presenter) {
    // Until this runs, the field keeps whatever value it held before.
    instance.presenter = presenter;
  }
}
