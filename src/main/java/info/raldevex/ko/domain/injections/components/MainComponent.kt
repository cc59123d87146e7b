/*
 * Dagger subcomponent that injects the main and profile activities, the modal dialog fragment, and
 * the design feed and menu fragments, all served by MainActivityModule and the parent graph.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.MainActivityModule
import info.raldevex.ko.presentation.design.feed.FeedFragment
import info.raldevex.ko.presentation.design.menu.MenuFragment
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.modals.ModalDialogFragment
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity

/**
 * The order of the two annotations has no effect. The scope and module list apply just as in the
 * other components.
 */
@Subcomponent(modules = [MainActivityModule::class])
@PerActivity
interface MainComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(profileActivity: ProfileActivity)
    fun inject(modalDialogFragment: ModalDialogFragment)
    fun inject(feedFragment: FeedFragment)
    fun inject(menuFragment: MenuFragment)
}
