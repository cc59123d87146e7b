/*
 * Phone-entry screen of the auth flow: it takes a number, hands it to AuthPagePresenter and
 * carries out the presenter's view commands. wait locks the phone field and the enter button
 * during a request. The SMS and registration commands are passed on to the hosting activity when
 * it implements IAuthView. The enter button is enabled from isPhoneValid on resume and on each
 * validate call.
 */
package info.raldevex.ko.presentation.auth.authphone

import android.os.Bundle
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.databinding.FragmentAuthPhoneBinding
import info.raldevex.ko.presentation.auth.IAuthView
import info.raldevex.ko.presentation.auth.base.AuthBaseFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.disable
import soft.eac.appmvptemplate.views.ABaseActivity

@Deprecated("")
class AuthPhoneFragment : AuthBaseFragment<FragmentAuthPhoneBinding>(FragmentAuthPhoneBinding::class.java),
    IAuthPageView {

    @Inject
    @InjectPresenter
    lateinit var presenter: AuthPagePresenter

    /**
     * Hands Moxy the Dagger-injected instance, so inject must have run first, because reading the
     * unset lateinit presenter throws.
     */
    @ProvidePresenter
    fun providePresenter(): AuthPagePresenter = presenter

    private val binding: FragmentAuthPhoneBinding
        get() = viewBinding

    override fun isPhoneActive(): Boolean = true


    override fun inject() {
        App.components.authComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The backend switcher is shown only in debug builds.
            if (App.isDebug) {
                btnSelectBackend.title = "Сменить бэк {NL}${BackendSelector.backendHost}"
                btnSelectBackend.setOnClickListener { view ->
                    BackendSelector.showSelector(view.context)
                }
                visible(btnSelectBackend)
            }
        }

        with (baseActivity) {
            setToolbarTitle(R.string.app_name)
            showBackArrow(false)
        }

        binding.btnEnter.setOnClickListener { presenter.runAuthorization(phone()) }

        // Открыть основную клавиатуру телефона
        App.post {
            binding.etPhone.requestFocus()
            (activity as? ABaseActivity<*>)?.keyboard(true)
        }

    }

    override fun wait(state: Boolean) {
        with(binding) {
            etPhone.disable(state)
            btnEnter.disable(state)
            btnEnter.isProcessing = state
        }
    }

    override fun showSmsFragment(phone: String, smsExpired: Long) {
        // If the activity does not implement IAuthView, the as? cast yields null and nothing
        // happens.
        val iv = (activity as? IAuthView)
        iv?.showSmsFragment(phone, smsExpired, "verify")
    }

    override fun showRegistrationFragment(phone: String) {
        val iv = (activity as? IAuthView)
        iv?.showRegistrationFragment(phone)
    }

    override fun onResume() {
        super.onResume()
        // This is the same check as validate, so the button matches the current phone text each
        // time the screen resumes.
        with(binding) { btnEnter.isEnabled = isPhoneValid() }
    }


    override fun validate() {
        with(binding) {
            btnEnter.isEnabled = isPhoneValid()
        }
    }

}
