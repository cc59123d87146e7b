/*
 * Activity-scoped subcomponent that injects a PostProposalDraftFragment. Its parent component must
 * supply the draft repository and the named subject that PostDraftModule needs.
 */
package info.raldevex.ko.presentation.images.components;

import dagger.Subcomponent;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.presentation.images.PostProposalDraftFragment;
import info.raldevex.ko.presentation.images.modules.PostDraftModule;

@PerActivity
@Subcomponent(modules = {PostDraftModule.class})
public interface IPostProposalDraftComponent {
    void inject(PostProposalDraftFragment instance);
}
