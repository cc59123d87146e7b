package info.raldevex.ko.presentation.main.feed.widgets.onboarding

/**
 * Onboarding popup of the main feed (GET v4/onboarding): a title and a text the feed shows once
 * loaded.
 */
data class OnboardingModel(
    val title: String? = null,
    val text: String? = null,
)
