/*
 * Per-activity subcomponent that injects the four authentication screens: the combined
 * registration/auth fragment, phone entry, registration page and SMS code fragment. It adds
 * ProfileModule to the bindings inherited from AppComponent.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.auth.RegAuthFragment
import info.raldevex.ko.presentation.auth.authphone.AuthPhoneFragment
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment
import info.raldevex.ko.presentation.auth.sms.SmsFragment

@PerActivity
@Subcomponent(modules = [ProfileModule::class])
interface AuthComponent {
    fun inject(regAuthFragment: RegAuthFragment)
    fun inject(authPhoneFragment: AuthPhoneFragment)
    /**
     * The parameter name differs from the others, but Dagger selects the overload by the
     * RegistrationPageFragment type.
     */
    fun inject(rootFragment: RegistrationPageFragment)
    fun inject(smsFragment: SmsFragment)
}
