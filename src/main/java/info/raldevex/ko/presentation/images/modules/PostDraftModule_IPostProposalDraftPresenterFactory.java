/*
 * Builds an IPostProposalDraftPresenter on demand from two providers, one for the edit interactor
 * and one for the filter-content-state subject. get() resolves both providers, then calls the
 * static helper. That helper runs PostDraftModule's provider method and rejects a null result.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.presentation.images.IPostProposalDraftPresenter;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PostDraftModule_IPostProposalDraftPresenterFactory implements Factory<IPostProposalDraftPresenter> {
  private final PostDraftModule module;

  private final Provider<IEditProposalInteracting> interactorProvider;

  /**
   * Feeds the module's stateSubject parameter; which subject it yields is decided where this
   * factory is created.
   */
  private final Provider<PublishSubject<Boolean>> subjectFilterStateProvider;

  public PostDraftModule_IPostProposalDraftPresenterFactory(PostDraftModule module,
      Provider<IEditProposalInteracting> interactorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.subjectFilterStateProvider = subjectFilterStateProvider;
  }

  @Override
  public IPostProposalDraftPresenter get() {
    // Both providers are asked again on every call, the interactor first and then the subject,
    // matching the module method's parameter order.
    return iPostProposalDraftPresenter(module, interactorProvider.get(), subjectFilterStateProvider.get());
  }

  public static PostDraftModule_IPostProposalDraftPresenterFactory create(PostDraftModule module,
      Provider<IEditProposalInteracting> interactorProvider,
      Provider<PublishSubject<Boolean>> subjectFilterStateProvider) {
    return new PostDraftModule_IPostProposalDraftPresenterFactory(module, interactorProvider, subjectFilterStateProvider);
  }

  public static IPostProposalDraftPresenter iPostProposalDraftPresenter(PostDraftModule instance,
      IEditProposalInteracting interactor, PublishSubject<Boolean> stateSubject) {
    // Throws NullPointerException when the module's method returns null, so the fragment never
    // receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.iPostProposalDraftPresenter(interactor, stateSubject));
  }
}
