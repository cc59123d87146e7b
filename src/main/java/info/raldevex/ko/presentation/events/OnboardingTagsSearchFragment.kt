package info.raldevex.ko.presentation.events

import androidx.fragment.app.FragmentManager
import info.raldevex.ko.presentation.events.OnboardingEventsListFragment.Companion.open

/**
 * The onboarding that offers the search by tags (the events screen's other onboardings): the same
 * HTML card as OnboardingEventsListFragment; its button and its cross both lead to the tags screen.
 */
class OnboardingTagsSearchFragment : OnboardingEventsListFragment() {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, onAction: () -> Unit, onClose: () -> Unit, buttonTitle: String?, html: String) =
            OnboardingTagsSearchFragment().open(fragmentManager, onAction, onClose, buttonTitle, html, "ONBOARDING_TAGS_SEARCH")
    }
}
