/*
 * Drives phone sign-in and registration in one bottom-sheet fragment. The presenter switches its
 * scenes through toAuth, toAuthCode, toReg and toRegCode. Each scene method shows or hides
 * RollerView groups, wires inputs and buttons, and points waitButton at the button whose progress
 * state wait() toggles. The code scenes share one CountDownTimer and one SMS receiver: runTimer
 * and listenSms drop the previous ones before starting, toAuth stops both, and onDestroy
 * unregisters the receiver. Town choice during registration goes through location permission, then
 * geocoding matched against the presenter's town list, then a filterable list dialog backed by the
 * shared townAdapter.
 */
package info.raldevex.ko.presentation.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.app.YandexMap
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.databinding.FragmentRegAuthBinding
import info.raldevex.ko.presentation.auth.registration.FilteredListDialogFragment
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment
import info.raldevex.ko.presentation.auth.sms.SMSBroadcastReceiver
import info.raldevex.ko.presentation.common.MainButton
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.views.DialogView
import info.raldevex.ko.presentation.views.TitledInputView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.marginFromNavigationBar
import info.raldevex.ko.utils.setImage
import java.util.regex.Pattern
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.enable
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.services.location.LocationProvider
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.customviews.MaskedEditText
import soft.eac.customviews.RollerView

class RegAuthFragment : ABaseFragmentMvp<FragmentRegAuthBinding>(
    FragmentRegAuthBinding::class.java
), IRegAuthView {

    /**
     * Filled from the dependency graph in inject(); providePresenter hands this same instance to
     * moxy, so the framework does not create its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RegAuthPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.authComponent.inject(this)
    }

    private val binding: FragmentRegAuthBinding
        get() = viewBinding

    private var selectedTown: Town? = null
    private var timer: CountDownTimer? = null
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null
    /**
     * Button that currently shows progress; the setter clears the processing state of the newly
     * assigned button so a scene switch never starts with it spinning.
     */
    private var waitButton: MainButton? = null
        set(value) {
            field = value
            field?.isProcessing = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (App.isDebug) {
            binding.btnSelectBackend.visible(true)
            binding.btnSelectBackend.title = "Сменить бэк {NL}${BackendSelector.backendHost}"
            binding.btnSelectBackend.setOnClickListener { BackendSelector.showSelector(it.context) }
        }
        // Posted so root and image are already measured. The sheet's minimum height is the space
        // below the image plus 24dp, e.g. root 2000px, image 800px and 24dp at density 3 (72px)
        // give 1272px.
        postDelayed({
            binding.bgView.minimumHeight = binding.root.height - binding.flImage.height + Utils.dp2px(24f, binding.bgView.context).toInt()
        }, 100)
    }

    override fun initEdgeToEdge(view: View) {
        super.initEdgeToEdge(view)
        binding.root.marginFromNavigationBar()
    }

    override fun onDestroy() {
        // The receiver is registered on the application context, so it must be unregistered here
        // or it outlives the fragment.
        resetSmsListener()
        super.onDestroy()
    }

    override fun setImages(images: AuthImages) {
        images.image?.let {
            binding.ivImage.setImage(it, 0)
        }
    }

    override fun wait(state: Boolean) {
        waitButton?.isProcessing = state
    }

    override fun toAuth() {
        // Stops any code countdown and SMS listener so neither writes to the code scene.
        resetTimer()
        resetSmsListener()
        setTitle("Добро пожаловать\nв Кузбасс Онлайн")
        show(binding.rlAuth, binding.rlAuthAction)
        hide(binding.rlReg, binding.rlRegAction, binding.rlRegCode, binding.rlRegCodeAction)
        gone(binding.authView.tivCode, binding.authView.tvCodeTimer, binding.authView.llAction)
        val input = binding.authView.tivPhone.input
        // The mask leaves ten digit slots after the fixed +7; unmaskedText holds just those
        // digits, so a complete number has length 10.
        input.setMask("+7 *** *** ****")
        input.setReplacement("*")
        input.maxLines = 1
        input.setInputType(InputType.TYPE_CLASS_NUMBER)
        input.setOnTextChangedListener(object : MaskedEditText.OnTextChangedListener {
            override fun change(before: String, after: String) {
                // Any edit while another state is active, such as the code step where this field
                // unlocks after the timer runs out, sends the presenter back to AUTH instead of
                // validating.
                if (presenter.state() != RegAuthPresenter.State.AUTH) {
                    presenter.toAuth()
                    return
                }
                val phone = binding.authView.tivPhone.input.unmaskedText
                binding.btnAuth.enable(phone.length == 10)
            }
        })
        input.expandedByFocus()
        input.enable(true)

        waitButton = binding.btnAuth
        binding.btnAuth.enable(binding.authView.tivPhone.input.unmaskedText.length == 10)
        binding.btnAuth.title = getString(R.string.auth_button_enter_text)
        binding.btnAuth.setThrottlingClick {
            val phone = binding.authView.tivPhone.input.unmaskedText
            // The country digit is prepended, so the presenter receives 11 digits, e.g. 9991234567
            // becomes 79991234567.
            presenter.runAuthorization("7$phone")
        }
        binding.btnBackToStart.setThrottlingClick {
            activity?.onBackPressed()
        }
        // After one second, asks the activity for the device number and fills the field with it.
        delay {
            requestPhone {
                binding.authView.tivPhone.input.setText(it)
            }
        }
    }

    /**
     * Reuses the auth scene and adds the code field under the phone field; phone is passed back
     * unchanged to runAuthorization on resend and to verifyPhone on confirm.
     */
    override fun toAuthCode(phone: String, smsExpired: Long) {
        val scene = binding.authView
        val phoneView = scene.tivPhone
        runTimer(smsExpired) {
            // A negative value means the resend deadline has passed: the phone field unlocks and
            // the resend action appears; otherwise the countdown text shows the remaining seconds.
            if (it < 0) {
                phoneView.input.enable(true)
                scene.tvCodeTimer.gone()
                scene.llAction.visible()
                scene.llAction.setThrottlingClick {
                    presenter.runAuthorization(phone)
                }
            } else {
                scene.llAction.gone()
                scene.tvCodeTimer.visible()
                scene.tvCodeTimer.text = String.format("Повторная отправка через: %d сек", it)
            }
        }
        waitButton = binding.btnAuth
        visible(scene.tivCode)
        val input = scene.tivCode.input
        input.maxLines = 1
        input.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Caps entry at five characters, the length of the code the SMS parser extracts; the
        // confirm button is enabled only at exactly five.
        input.filters = arrayOf(InputFilter.LengthFilter(5))
        // MaskedEditText takes no TextWatcher; changes come through its OnTextChangedListener.
        input.setOnTextChangedListener(MaskedEditText.OnTextChangedListener { _, text ->
            binding.btnAuth.enable(text.length == 5)
        })
        input.expandedByFocus()
        // Focus is requested once the view is laid out, and the keyboard opens only while the
        // field is still empty.
        post {
            input.requestFocus()
            if (input.text.isNullOrBlank()) {
                keyboard(input, true)
            }
        }
        binding.btnAuth.enable(false)
        binding.btnAuth.title = getString(R.string.button_text_confirm)
        binding.btnAuth.setThrottlingClick {
            val code = scene.tivCode.input.text.toString()
            keyboard(scene.tivCode.input, false)
            presenter.verifyPhone(phone, code)
        }
        // An incoming code is written into the field and the confirm button is then clicked
        // programmatically.
        listenSms {
            scene.tivCode.input.setText(it)
            binding.btnAuth.performClick()
        }
    }

    /**
     * Shows the registration form with the phone locked. The first character is dropped so the
     * number fits the +7 mask, e.g. 79991234567 is shown as 9991234567.
     */
    override fun toReg(phone: String) {
        setTitle("Регистрация")
        show(binding.rlReg, binding.rlRegAction)
        hide(binding.rlAuth, binding.rlAuthAction, binding.rlRegCode, binding.rlRegCodeAction)
        val input = binding.regView.tivPhone.input
        input.setTextColor(Color.BLACK)
        input.setMask("+7 *** *** ****")
        input.setReplacement("*")
        input.maxLines = 1
        input.setInputType(InputType.TYPE_CLASS_NUMBER)
        input.setText(phone.substring(1))

        input.enable(false)
        waitButton = binding.btnRegNext
        // One listener shared by name, surname and town, so a change in any of them re-runs
        // checkReg.
        val checker = MaskedEditText.OnTextChangedListener { _, _ ->
            binding.btnRegNext.enable(checkReg())
        }
        binding.regView.tivName.input.apply {
            setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setOnTextChangedListener(checker)
            expandedByFocus()
        }
        binding.regView.tivSurname.input.apply {
            setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setOnTextChangedListener(checker)
            expandedByFocus()
        }
        binding.regView.flTown.setThrottlingClick {
            runTownSelector(true)
        }
        binding.regView.tivTown.input.apply {
            setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setTextColor(Color.BLACK)
            setOnTextChangedListener(checker)
            // The town field is not typed into; geocoding or the dialog opened from flTown fills
            // it.
            enable(false)
        }
        binding.regView.tvProfilePolicy.setThrottlingClick {
            (activity as IAuthView).showPolicy()
        }
        binding.regView.tvAcceptProfilePolicy.setThrottlingClick {
            (activity as IAuthView).showConsentTreatment()
        }
        binding.regView.tvAcceptUser.setThrottlingClick {
            (activity as IAuthView).showAgreement()
        }
        // vsvAccept index 1 means the terms are accepted; each tap flips between 0 and 1 and
        // rechecks the form.
        binding.regView.llCheckbox.setOnClickListener {
            binding.regView.vsvAccept.showViewIndex = if (binding.regView.vsvAccept.showViewIndex == 1) 0 else 1
            binding.btnRegNext.enable(checkReg())
        }
        binding.btnRegNext.enable(false)
        // selectedTown is null when a stub entry was chosen or no town was matched; it is passed
        // to the presenter as is.
        binding.btnRegNext.setThrottlingClick {
            presenter.runRegistration(
                phone,
                binding.regView.tivName.text(),
                binding.regView.tivSurname.text(),
                selectedTown
            )
        }
        binding.btnBackToAuth.setThrottlingClick {
            presenter.toAuth()
        }
        // The automatic attempt runs without the dialog flag, so it only geocodes; the list opens
        // from here only through the flTown tap.
        delay {
            runTownSelector()
        }

    }

    /**
     * Registration counterpart of toAuthCode with its own scene. Resend re-runs registration with
     * the same profile, and both confirm and back use profile.phone.
     */
    override fun toRegCode(profile: Profile, smsExpired: Long) {
        show(binding.rlRegCode, binding.rlRegCodeAction)
        hide(binding.rlAuth, binding.rlAuthAction, binding.rlReg, binding.rlRegAction)
        val scene = binding.regCodeView
        runTimer(smsExpired) {
            if (it < 0) {
                scene.tvCodeTimer.gone()
                scene.llAction.visible()
                scene.llAction.setThrottlingClick {
                    presenter.runRegistration(profile)
                }
            } else {
                scene.llAction.gone()
                scene.tvCodeTimer.visible()
                scene.tvCodeTimer.text = String.format("Повторная отправка через: %d сек", it)
            }
        }
        waitButton = binding.btnRegistration
        visible(scene.tivCode)
        val input = scene.tivCode.input
        input.maxLines = 1
        input.setInputType(InputType.TYPE_CLASS_NUMBER)
        input.filters = arrayOf(InputFilter.LengthFilter(5))
        input.setOnTextChangedListener(MaskedEditText.OnTextChangedListener { _, text ->
            binding.btnRegistration.enable(text.length == 5)
        })
        post {
            input.requestFocus()
            if (input.text.isNullOrBlank()) {
                keyboard(input, true)
            }
        }
        binding.btnRegistration.enable(false)
        binding.btnRegistration.title = getString(R.string.button_text_confirm)
        binding.btnRegistration.setThrottlingClick {
            val code = scene.tivCode.input.text.toString()
            keyboard(scene.tivCode.input, false)
            presenter.finishRegistration(profile.phone!!, code)
        }
        binding.btnBackToReg.setThrottlingClick {
            presenter.toReg(profile.phone!!)
        }
        listenSms {
            scene.tivCode.input.setText(it)
            binding.btnRegistration.performClick()
        }
    }

    /**
     * Fades the header out, swaps the text in the animation's end callback, then fades it back in.
     */
    private fun setTitle(value: CharSequence) {
        binding.tvHeader.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.tvHeader.visible()
                binding.tvHeader.text = value
                binding.tvHeader.animate().alpha(1f)
            }
        })
    }

    /**
     * Trimmed, so whitespace-only input counts as blank in checkReg.
     */
    private fun TitledInputView.text() = input.text.toString().trim()

    private fun show(vararg views: RollerView) = views.onEach { it.setVisible(true) }
    private fun hide(vararg views: RollerView) = views.onEach { it.setVisible(false) }

    /**
     * The form is complete only with non-blank name, surname and town text and the acceptance
     * switch at index 1; the town text is checked, not selectedTown.
     */
    private fun checkReg(): Boolean {
        return !binding.regView.tivName.text().isBlank()
                && !binding.regView.tivSurname.text().isBlank()
                && !binding.regView.tivTown.text().isBlank()
                && binding.regView.vsvAccept.showViewIndex == 1
    }

    // Expands the bottom sheet when the field gains focus
    private fun View.expandedByFocus() {
        // Expansion is posted so it runs after the focus change has been handled.
        setOnFocusChangeListener { _, state ->
            if (state) {
                this@RegAuthFragment.post {
                    viewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Lazy because the binding exists only after the view is created; bgView must carry a
     * BottomSheetBehavior or from() throws.
     */
    private val viewBehavior: BottomSheetBehavior<*> by lazy {
        BottomSheetBehavior.from(binding.bgView)
    }
    /**
     * Needs an attached activity that also implements IPermissionAndResultProvider; first use
     * while detached throws IllegalStateException.
     */
    private val locationProvider by lazy {
        val activity = activity ?: throw IllegalStateException()
        LocationProvider(
            activity,
            activity as IPermissionAndResultProvider
        )
    }

    /**
     * withDialog says whether to fall back to the town list. Without permission, a dialog asks
     * first: accepting starts geocoding, and rejecting opens the list only when withDialog is set.
     * With permission, geocoding runs only while the town field is empty; otherwise the list is
     * shown if requested.
     */
    private fun runTownSelector(withDialog: Boolean = false) {
        if (!locationProvider.hasPermissions()) {
            // ref is assigned after show() because the button callbacks are built before the
            // dialog exists and need it to dismiss.
            var ref: AlertDialog? = null
            val dialog = AlertDialog.Builder(requireContext())
                .setView(
                    DialogView(requireContext())
                        .title("Доступ к геолокации")
                        .message(R.string.text_reg_geo_access)
                        .onAccept(R.string.title_accept) {
                            ref?.dismiss()
                            runGeocoding(withDialog)
                        }
                        .onReject(R.string.title_reject) {
                            ref?.dismiss()
                            if (withDialog)
                                showTowns()
                        }
                ).create()
            // A transparent window background leaves only the DialogView's own background visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            ref = dialog
        } else {
            if (binding.regView.tivTown.input.text.isNullOrBlank())
                runGeocoding(withDialog)
            else if (withDialog)
                showTowns()
        }
    }

    private fun runGeocoding(withDialog: Boolean = false) {
        // Geocoding is initialised before each lookup, and the town list is loaded first so the
        // geocoded result can be matched against it.
        YandexMap.initGeocoding()
        presenter.loadTowns {
            locationProvider.getGeoCoding { result, code ->
                if (result != null) {
                    val town = result.town ?: ""
                    // Takes the first town whose name contains the geocoded name, ignoring case.
                    val refTown = it.find { t -> t.name.contains(town, true) }
                    if (refTown != null) {
                        selectedTown = refTown
                        binding.regView.tivTown.input.setText(refTown.name)
                        // A match ends here, with no toast and no dialog.
                        return@getGeoCoding
                    }
                }
                // Location provider failure codes: -4 geocoding error, -1 missing permission, -2
                // location turned off. Any other code, or an address with no matching town, shows
                // no message.
                when (code) {
                    -4 -> toast("Ошибка при определении геокода")
                    -1 -> toast("Для использования карты необходимо разрешение на определение геолокации")
                    -2 -> toast("Пожалуйста, включите определение геолокации")
                }
                if (withDialog)
                    showTowns()
            }
        }
    }

    /**
     * Loads towns, refills the shared adapter and shows the filterable dialog; nothing is shown
     * when the fragment has no fragment manager.
     */
    private fun showTowns() {
        presenter.loadTowns {
            townAdapter.setData(it.toMutableList())
            val manager = fragmentManager ?: return@loadTowns
            val title = getString(R.string.title_select_town)
            val dialog = FilteredListDialogFragment.create(title, townAdapter)
            dialog.show(manager, "TOWN_SELECTOR")
            // Assigned after the dialog is created so the callback can dismiss it. Stub entries
            // fill the field but leave selectedTown null, and the stat is logged only for real
            // towns.
            townAdapter.onSelected = { value ->
                binding.regView.tivTown.input.setText(value.name)
                selectedTown = value.takeIf { !it.isStub }?.also {
                    StatHelper.logStat("Регистрация. Выбран населенный пункт (М)")
                }
                dialog.dismiss()
                townAdapter.resetFilter()
            }
        }
    }

    /**
     * One adapter for the fragment's lifetime; each showTowns call replaces its data and its
     * selection callback.
     */
    private val townAdapter = RegistrationPageFragment.TownAdapter()

    private fun resetTimer() {
        timer?.also {
            it.cancel()
            timer = null
        }
    }

    // Reports the remaining seconds every tick, or -1 once the deadline has passed
    private fun runTimer(target: Long, action: (Long) -> Unit) {
        // Only one countdown runs at a time, so any previous one is cancelled first.
        resetTimer()
        // Milliseconds left, with target on the App.now() clock; e.g. target = now + 60000 gives a
        // 60-second countdown. A past deadline reports -1 once and starts no timer.
        val time = target - App.now()
        if (time < 0) {
            action(-1)
            return
        }
        timer = object : CountDownTimer(time, 1000L) {
            override fun onTick(p0: Long) {
                // Whole seconds by truncation, e.g. 59999 ms shows 59.
                action(p0 / 1000L)
            }

            override fun onFinish() {
                // Cleared before the callback so a later resetTimer has nothing left to cancel.
                timer = null
                action(-1)
            }
        }.also { it.start() }
    }

    private fun listenSms(block: (String) -> Unit) {
        // Replaces any earlier receiver so only one is registered.
        resetSmsListener()
        smsBroadcastReceiver = SMSBroadcastReceiver(
            object : SMSBroadcastReceiver.OtpReceivedInterface {

                override fun onOtpTimeout() {}

                override fun onSmsCodeReceived(smsText: String?) {
                    // Only messages carrying the confirmation marker are handled; empty texts and
                    // all others are ignored.
                    if (smsText.isNullOrBlank() || !smsText.contains("<#>Код подтверждения"))
                        return
                    try {
                        // Takes the first five consecutive digits, e.g. 123456 yields 12345.
                        // Exceptions, including those from block, are caught and printed so they
                        // do not escape the receiver.
                        Pattern.compile("\\d{5}").matcher(smsText)?.also {
                            if (it.find()) {
                                block(it.group())
                            }
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            })
        // Broadcast sent by the SMS Retriever API
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Only broadcasters holding this permission can deliver to the receiver.
        val senderPermission = "com.google.android.gms.auth.api.phone.permission.SEND"
        // From API 33 the overload with an export flag is used; RECEIVER_EXPORTED lets the
        // broadcast from another process reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            App.context.registerReceiver(smsBroadcastReceiver, filter, senderPermission, null, Context.RECEIVER_EXPORTED)
        else
            App.context.registerReceiver(smsBroadcastReceiver, filter, senderPermission, null)
    }

    private fun resetSmsListener() {
        smsBroadcastReceiver?.also {
            // Cleared before unregistering so a second call finds nothing to unregister.
            smsBroadcastReceiver = null
            App.context.unregisterReceiver(it)
        }
    }

    /**
     * Keeps the last ten characters of the activity's phone, e.g. +79991234567 becomes 9991234567,
     * matching the mask's ten slots; a null phone leaves the field untouched.
     */
    private fun requestPhone(block: (String) -> Unit) {
        (activity as? AuthActivity)?.requestPhone { phone ->
            phone?.let {
                val len = it.length
                if (len > 10) {
                    it.substring(len - 10)
                } else it
            }?.also { block(it) }
        }
    }

    /**
     * Runs block after one second; the Boolean is postDelayed's result.
     */
    private fun delay(block: Runnable): Boolean {
        return postDelayed(block, 1000)
    }

}
