/*
 * Enumerates three onboarding actions, OPEN, SHARE and CLOSE, with no extra data.
 */
package info.raldevex.ko.presentation.common

enum class OnboardingAction {
    OPEN, SHARE, CLOSE
}
