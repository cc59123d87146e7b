/*
 * Dagger subcomponent, backed by ProfileModule, that field-injects the onboarding and web screens,
 * the feedback and profile fragments, and the presenters for the avatar upload, single profile
 * fields and notification settings. Those presenters get their dependencies through members rather
 * than constructors. So whoever creates a presenter must call inject on it before it touches any
 * injected field, or those fields are still unset.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.common.WebFragment
import info.raldevex.ko.presentation.common.WebViewOnboarding
import info.raldevex.ko.presentation.feedback.FeedbackFragment
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment
import info.raldevex.ko.presentation.main.profile.ProfileFragment
import info.raldevex.ko.presentation.main.profile.UploadAvatarPresenter
import info.raldevex.ko.presentation.main.profile.fields.AvatarPresenter
import info.raldevex.ko.presentation.main.profile.fields.EmailPresenter
import info.raldevex.ko.presentation.main.profile.fields.FirstNamePresenter
import info.raldevex.ko.presentation.main.profile.fields.LastNamePresenter
import info.raldevex.ko.presentation.main.profile.fields.PhonePresenter
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsPresenter

@PerActivity
@Subcomponent(modules = [(ProfileModule::class)])
interface ProfileComponent {
    fun inject(webViewOnboarding: WebViewOnboarding)
    fun inject(feedbackFragment: FeedbackFragment)
    fun inject(webFragment: WebFragment)
    fun inject(profileFragment: ProfileFragment)
    fun inject(onboardingWelcomeFragment: OnboardingWelcomeFragment)
    fun inject(updateAvatarPresenter: UploadAvatarPresenter)
    fun inject(avatarPresenter: AvatarPresenter)
    fun inject(emailPresenter: EmailPresenter)
    fun inject(firstNamePresenter: FirstNamePresenter)
    fun inject(lastNamePresenter: LastNamePresenter)
    /**
     * The parameter is named namePresenter, but the type PhonePresenter is what selects this
     * overload.
     */
    fun inject(namePresenter: PhonePresenter)
    fun inject(notifySettingsPresenter: NotifySettingsPresenter)
}
