/*
 * Lets the user enter and submit a five-digit SMS code while a countdown shows how long the code
 * stays valid. Send is enabled only while the countdown runs and the input holds exactly five
 * characters. Tapping Send hands the code to SmsPresenter, and the "route" argument picks which
 * presenter call is made. An SMS Retriever receiver is registered in onViewCreated and
 * unregistered in onDestroyView; it fills in a matching code and submits it. The presenter calls
 * back through ISmsView to toggle progress, reset the expiry, or navigate.
 */
package info.raldevex.ko.presentation.auth.sms

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.FragmentSmsBinding
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import java.util.regex.Pattern
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseActivity
import soft.eac.appmvptemplate.views.ABaseFragment

class SmsFragment
    : ABaseFragment<FragmentSmsBinding>(FragmentSmsBinding::class.java), ISmsView {

    companion object {
        @JvmStatic
        var isShowed = false

        /**
         * A null route is left out of the bundle, so argRoute returns null and Send ends in the
         * "Wrong route" toast.
         */
        @JvmStatic
        fun create(phone: String, smsExpired: Long, route: String? = null): SmsFragment {
            val fragment = SmsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PHONE, phone)
            bundle.putLong(ARG_SMS_EXPIRED, smsExpired)
            if (route != null) {
                bundle.putString(ARG_ROUTE, route)
            }
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_PHONE = "phone"
        private const val ARG_SMS_EXPIRED = "smsTimeout"
        private const val ARG_ROUTE = "route"

        /**
         * This limits the input length and is also the length that validate requires.
         */
        private const val CODE_LENGTH = 5
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SmsPresenter

    @ProvidePresenter
    fun providePresenter(): SmsPresenter {
        return presenter
    }

    override fun inject() {
        App.components.authComponent.inject(this)
    }

    internal val binding: FragmentSmsBinding
        get() = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowed = true
        baseActivity.run {
            showBackArrow(true)
            setToolbarTitle(R.string.app_name)
        }
        // The filter caps input at five characters, so validate's equality check means the full
        // code has been typed.
        binding.etCode.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(CODE_LENGTH)
        )
        keyboard(binding.etCode, true)
        binding.etCode.addTextChangedListener(ATextWatcher {
            validate()
        })
        binding.btnSend.setOnClickListener {
            val phone = argPhone()
            val code = binding.etCode.text.toString()
            // "finish" and "verify" hide the back arrow before the request; "verify" also hides
            // the keyboard; the change-phone route only sends the code.
            when (val route = argRoute()) {
                "finish" -> {
                    baseActivity.showBackArrow(false)
                    presenter.finishRegistration(phone, code)
                }
                "verify" -> {
                    baseActivity.showBackArrow(false)
                    keyboard(binding.etCode, false)
                    presenter.verifyPhone(phone, code)
                }

                "ROUTE_FINISH_CHANGE_PHONE" -> {
                    presenter.onAcceptChangePhone(code)
                }
                else -> toast("Wrong route \"$route\"")
            }
        }
        binding.tvSmsTimeoutTryAgain.setOnClickListener {
            keyboard(binding.etCode, false)
            // The retry link reappears only when a countdown finishes.
            binding.tvSmsTimeoutTryAgain.gone()
            presenter.resendCode(argPhone())
        }

        // If arguments are missing, the expiry is 0, which is already past, so no timer starts,
        // Send stays disabled and the retry link stays hidden.
        initSmsExpired(argSmsExpired())

        val context = App.context
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The SMS Retriever broadcast is sent by Play services, so the receiver is exported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    // Fills in the code from a verification SMS and submits it
    private val smsBroadcastReceiver by lazy {
        // The receiver is created lazily, so the same instance is both registered and
        // unregistered.
        SMSBroadcastReceiver(object : SMSBroadcastReceiver.OtpReceivedInterface {
            override fun onSmsCodeReceived(smsText: String?) {
                val message = smsText ?: return

                if (message.contains("<#>Код подтверждения")) {
                    try {
                        // The first run of five digits in the matching message is taken as the
                        // code.
                        val pattern = Pattern.compile("\\d{5}")
                        val matcher = pattern.matcher(message)
                        if (matcher?.find() == true) {
                            val sms = matcher.group()
                            binding.etCode.setText(sms)
                            binding.etCode.setSelection(sms.length)
                            // Submitting goes through the Send listener, so the route logic is the
                            // same as for a manual tap.
                            binding.btnSend.performClick()
                        }
                    } catch (e: Throwable) {
                        // Parse or UI errors are printed and otherwise ignored, so a bad message
                        // leaves the screen as it was.
                        e.printStackTrace()
                    }
                }
            }

            override fun onOtpTimeout() {}
        })
    }

    override fun onDestroyView() {
        App.context.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroyView()
    }

    override fun wait(state: Boolean) {
        binding.btnSend.isProcessing = state
    }

    internal var timer: CountDownTimer? = null

    // Any running countdown is cancelled first, so repeated calls never leave two timers updating
    // the label.
    private fun runTimer(expired: Long) {
        timer?.run {
            cancel()
            timer = null
        }
        // This gives the remaining milliseconds; a negative result leaves timer null, which keeps
        // Send disabled.
        val duration = expired - App.now()
        if (duration < 0) return
        timer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 90500 ms left gives 1 minute and 30 seconds, and 45000 ms gives 0
                // minutes, so only "45 s" is shown.
                val mins = millisUntilFinished / 60000L
                val secs = millisUntilFinished % 60000L / 1000L
                var smsTimeoutText = if (mins <= 0) {
                    String.format("Код активен еще %d сек", secs)
                } else {
                    String.format("Код активен еще %d мин %d сек", mins, secs)
                }
                binding.tvSmsTimeout.text = smsTimeoutText
            }

            override fun onFinish() {
                // timer is cleared before validate so the expired code can no longer be sent.
                timer = null
                binding.tvSmsTimeout.text = "Время действия кода истекло"
                binding.tvSmsTimeoutTryAgain.visible()
                validate()
            }
        }.also { it.start() }
    }

    internal fun validate() {
        // Both conditions must hold; for example, five digits typed after expiry still leaves Send
        // disabled.
        binding.btnSend.isEnabled = timer != null
                && binding.etCode.text.length == CODE_LENGTH
    }

    override fun enableSend(value: Boolean) {
        binding.btnSend.isEnabled = value
    }

    // This restarts the countdown from the new expiry and hides the retry link. Focus and the
    // keyboard are deferred through App.post.
    override fun initSmsExpired(value: Long) {
        runTimer(value)
        binding.tvSmsTimeoutTryAgain.gone()
        validate()
        App.post {
            binding.etCode.requestFocus()
            (activity as? ABaseActivity<*>)?.keyboard(true)
        }
    }

    override fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    // This does nothing when the host activity is not a ProfileActivity.
    override fun finishProfileActivity() {
        (activity as? ProfileActivity)?.finishProfileActivity()
    }

    // The elvis branch starts ProfileActivity when the fragment is hosted by another activity.
    override fun showProfile() {
        (activity as? ProfileActivity)?.goToProfile() ?: ProfileActivity.show(requireContext())
    }

    // A missing phone becomes an empty string, which is still passed to the presenter.
    private fun argPhone() = arguments?.getString(ARG_PHONE) ?: ""
    private fun argSmsExpired() = arguments?.getLong(ARG_SMS_EXPIRED) ?: 0L
    private fun argRoute() = arguments?.getString(ARG_ROUTE)
}
