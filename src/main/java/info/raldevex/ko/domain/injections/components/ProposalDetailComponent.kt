/*
 * Dagger subcomponent that injects the proposal detail fragment and the proposals question detail
 * fragment, both fed from ProposalDetailModule and the parent graph.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProposalDetailModule
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailFragment
import info.raldevex.ko.presentation.main.proposals.question.QuestionDetailFragment

@Subcomponent(modules = [ProposalDetailModule::class])
@PerActivity
interface ProposalDetailComponent {

    fun inject(proposalFragment: ProposalDetailFragment)
    /**
     * This QuestionDetailFragment is the class in the proposals package, not the direct_line class
     * of the same name that QuestionComponent injects.
     */
    fun inject(questionDetailFragment: QuestionDetailFragment)
}
