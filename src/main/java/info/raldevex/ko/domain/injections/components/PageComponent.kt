/*
 * Dagger subcomponent that field-injects ProposalsPageFragment with only parent bindings and
 * @Inject constructors.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.proposals.page.ProposalsPageFragment

@PerActivity
@Subcomponent
interface PageComponent {
    fun inject(pageFragment: ProposalsPageFragment)
}
