/*
 * Dagger subcomponent for the direct line screens: the activity, the question list, detail and
 * creation fragments, and the address choice activity, with ProfileModule installed.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.direct_line.CreateQuestionFragment
import info.raldevex.ko.presentation.direct_line.DirectLineActivity
import info.raldevex.ko.presentation.direct_line.QuestionDetailFragment
import info.raldevex.ko.presentation.direct_line.QuestionListFragment
import info.raldevex.ko.presentation.direct_line.address_choice.ChoiceAddressActivity

@PerActivity
@Subcomponent(modules = [(ProfileModule::class)])
interface QuestionComponent {
    fun inject(fragment: CreateQuestionFragment)
    fun inject(activity: DirectLineActivity)
    /**
     * This imports the direct_line QuestionDetailFragment. The proposals class of the same name
     * belongs to ProposalDetailComponent and does not match this overload.
     */
    fun inject(fragment: QuestionDetailFragment)
    fun inject(fragment: QuestionListFragment)
    fun inject(addressActivity: ChoiceAddressActivity)
}
