/*
 * Dagger member injector for PostProposalDraftFragment: each injectMembers call takes one
 * presenter from the provider and assigns it to the fragment's protected field through the static
 * injectPresenter. That method can also be called directly with a ready presenter, and no other
 * fragment field is set.
 */
package info.raldevex.ko.presentation.images;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostProposalDraftFragment_MembersInjector implements MembersInjector<PostProposalDraftFragment> {
    private final Provider<IPostProposalDraftPresenter> presenterProvider;

    public PostProposalDraftFragment_MembersInjector(Provider<IPostProposalDraftPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PostProposalDraftFragment> create(Provider<IPostProposalDraftPresenter> presenterProvider) {
        return new PostProposalDraftFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PostProposalDraftFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PostProposalDraftFragment instance, IPostProposalDraftPresenter presenter) {
        instance.presenter = presenter;
    }
}
