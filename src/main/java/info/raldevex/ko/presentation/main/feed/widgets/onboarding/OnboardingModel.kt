package info.raldevex.ko.presentation.main.feed.widgets.onboarding

/**
 * The feed's pop-up onboarding as `GET v4/onboarding` returns it. The feed only hands it on to its
 * view (`IFeedAllList.showOnboardingPopUp`) and reads none of its fields.
 */
class OnboardingModel
