package info.raldevex.ko.presentation.main.feed.widgets.onboarding

/**
<<<<<<< HEAD
 * The feed's pop-up onboarding as `GET v4/onboarding` returns it. The feed only hands it on to its
 * view (`IFeedAllList.showOnboardingPopUp`) and reads none of its fields.
 */
class OnboardingModel
=======
 * Onboarding popup of the main feed (GET v4/onboarding): a title and a text the feed shows once
 * loaded.
 */
data class OnboardingModel(
    val title: String? = null,
    val text: String? = null,
)
>>>>>>> feed
