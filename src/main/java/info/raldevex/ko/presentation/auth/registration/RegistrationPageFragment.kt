/*
 * Drives the registration screen. It sets up input filters, a phone mask, and restored or
 * argument-supplied values, then wires listeners so that every edit, focus loss, checkbox change
 * or town pick re-runs validate(). validate() checks each field, updateUI() redraws that field's
 * error icon and hint, and sendEnable() switches the registration button against a locker overlay.
 * Pressing the button hands the trimmed values, the town, the social data and optional trial info
 * to the presenter, which calls back through towns(), wait() and showSmsFragment(). On creation it
 * also looks for a referrer id in a dynamic link or the clipboard and stores it in TmpStorage.
 */
package info.raldevex.ko.presentation.auth.registration

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.TrialInfo
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.databinding.FragmentPageRegistrationBinding
import info.raldevex.ko.presentation.auth.IAuthView
import info.raldevex.ko.presentation.auth.IControlModeSocialRegistry
import info.raldevex.ko.presentation.auth.base.AuthBaseFragment
import info.raldevex.ko.presentation.auth.sms.SmsFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.disable
import soft.eac.appmvptemplate.common.enable
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.setThrottlingClick

/**
 * Serves as the IRegistrationView the presenter talks to. The social token and type live in the
 * text of binding fields, so they exist only while the view binding does.
 */
class RegistrationPageFragment : AuthBaseFragment<FragmentPageRegistrationBinding>
    (FragmentPageRegistrationBinding::class.java), IRegistrationView,
    IControlModeSocialRegistry {

    /**
     * Both annotations apply here. The dependency graph fills this field in inject(), and
     * providePresenter returns that same instance to Moxy. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RegistrationPagePresenter

    /**
     * Stays null until a non-stub town is picked. It is required for a valid form unless the
     * acquaintance checkbox is checked, and it is passed to the presenter as it stands.
     */
    private var selectedTown: Town? = null
    /**
     * One 255-character cap, shared by the surname, name and email fields.
     */
    private val maxInputLength = InputFilter.LengthFilter(255)
    /**
     * Filled by towns() and reused by every town dialog. Its onSelected callback is replaced each
     * time the dialog opens.
     */
    private val townAdapter = TownAdapter()

    /**
     * Backed by the text of a binding field, so the value follows that view. It is read only when
     * registration is submitted and is cleared by resetStateFields().
     */
    private var socialToken: String?
        get() = binding.etSocialToken.text?.toString()
        set(value) = binding.etSocialToken.setText(value)

    private var socialType: String?
        get() = binding.etSocialType.text?.toString()
        set(value) = binding.etSocialType.setText(value)

    @ProvidePresenter
    fun providePresenter(): RegistrationPagePresenter {
        return presenter
    }

    override fun inject() {
        App.components.authComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.run {
            setToolbarTitle("Регистрация")
            showBackArrow(true)
        }

        // The referral check reads the activity's launching intent, not this fragment's arguments.
        val intent = requireActivity().intent
        checkReferralLink(intent)

        // Drops an inserted chunk only when it consists entirely of characters outside a-z, A-Z,
        // а-я, А-Я and space. For example, typing "1" is rejected, while a pasted "Ann1" does not
        // match the pattern and is kept whole.
        val onlyLatinCharsFilter = InputFilter { s, _, _, _, _, _ ->
            if (s.toString().matches("[^a-zA-Zа-яА-Я ]+".toRegex()))
                "" //Если что - то вводится не подходящие параметры - заменяем на пустую строку
            else null // иначе - вернется то, что и так было введено
        }

        binding.etSurname.filters = arrayOf(maxInputLength, onlyLatinCharsFilter)
        binding.etName.filters = arrayOf(maxInputLength, onlyLatinCharsFilter)

        binding.etEmail.filters = arrayOf(maxInputLength)

        // Both visibilities follow flags in TmpStorage.statistics. When that object is missing,
        // the trial checkbox and the email field are both hidden.
        binding.cbAcquaintance.visible(TmpStorage.statistics?.isTrialMode ?: false)
        binding.tilEmail.visible(TmpStorage.statistics?.isEmailFieldEnabled ?: false)

        // Each '*' in the mask is a slot for one typed digit. The fixed "+7 " prefix belongs to
        // the mask, not to the user's input.
        val phoneInput = binding.etPhone
        phoneInput.mask = PHONE_MASK
        phoneInput.replacement = MASK_REPLACEMENT
        // After recreation the saved field values win. On first creation only the phone is
        // prefilled, from the arguments.
        if (savedInstanceState != null) {
            binding.etSurname.setText(savedInstanceState.getString(SAVED_SURNAME))
            binding.etName.setText(savedInstanceState.getString(SAVED_NAME))
            binding.etEmail.setText(savedInstanceState.getString(SAVED_EMAIL))
            binding.etPhone.setText(savedInstanceState.getString(SAVED_PHONE))
        } else binding.etPhone.setText(argPhone())

        // The phone row is made visible only when SmsFragment reports it has been shown.
        // isPhoneActive() reads this same visibility.
        if (SmsFragment.isShowed) binding.rlPhoneContainer.visible()

        // Listeners are attached after the restore above, so those setText calls do not trigger
        // validate().
        initListeners()
    }

    /**
     * Copies the list into a mutable one for the adapter. The town dialog shows whatever list was
     * last set here.
     */
    override fun towns(towns: List<Town>) {
        townAdapter.setData(towns.toMutableList())
    }

    /**
     * Locks the listed inputs while stat is true and puts the button into its processing state.
     * Passing false unlocks them again.
     */
    override fun wait(stat: Boolean) {
        binding.etPhone.disable(stat)
        binding.etSurname.disable(stat)
        binding.etName.disable(stat)
        binding.etEmail.disable(stat)
        binding.checkAgreement.disable(stat)
        binding.etCity.disable(stat)
        binding.etOrganization.disable(stat)
        binding.etPosition.disable(stat)

        binding.btnRegistry.isProcessing = stat
    }

    /**
     * Delegates to the host activity with the "finish" argument. Nothing happens if the activity
     * does not implement IAuthView.
     */
    override fun showSmsFragment(phone: String, smsExpired: Long) {
        ((activity as? IAuthView))?.showSmsFragment(phone, smsExpired, "finish")
    }

    private fun baseActivity(): ABaseActivity<*>? {
        return activity as? ABaseActivity<*>
    }

    private fun socialRegistry(): IControlModeSocialRegistry? {
        return (activity as? IControlModeSocialRegistry)
    }

    /**
     * Returns the trimmed phone argument passed through Utils.phoneCorrector, or an empty string
     * when no argument was given.
     */
    private fun argPhone(): String =
        arguments?.getString(ARG_PHONE)?.trim()?.let(Utils::phoneCorrector) ?: ""

    /**
     * Fetched from the base class on every access, so it must only be used while the fragment's
     * view exists.
     */
    private val binding: FragmentPageRegistrationBinding
        get() = getViewBinding()

    /**
     * Проверка полей на валидность ввода
     */
    override fun validate() {
        val phoneText = binding.etPhone.text.toString()
        // This is the index of the first '*' in PHONE_MASK: 3 for "+7 *** *** ****". So
        // phoneText[3] is the first digit the user typed.
        val indexForValidate = firstIndexPhoneNumber()
        // With four characters or fewer there is no typed digit at that index yet. '9' is then
        // assumed, so only the length check can fail.
        val first = when {
            phoneText.length > indexForValidate -> phoneText[indexForValidate]
            else -> '9'
        }
        // clearPhone prepends "7" to the unmasked digits, so a length of 11 means all ten slots
        // are filled. For example, "+7 912 345 6789" yields "79123456789" and passes; a first
        // digit of 8 passes only when App.isDebug is true.
        val isPhoneValid = clearPhone.length == 11 && (first == '9' || App.isDebug)

        updateUI(FIELD_PHONE, isPhoneValid)

        // Both name checks count raw, untrimmed characters and need at least two.
        val isSurnameValid = binding.etSurname.text.toString().length >= 2
        val isNameValid = binding.etName.text.toString().length >= 2

        updateUI(FIELD_SURNAME, isSurnameValid)
        updateUI(FIELD_NAME, isNameValid)

        // Valid when the field is blank or matches Patterns.EMAIL_ADDRESS. An empty field gives
        // !(false && …) = true, while "abc" gives !(true && true) = false.
        val isEmailValid = (!TextUtils.isEmpty(binding.etEmail.text.toString().trim())
                && !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text).matches()).not()

        updateUI(FIELD_EMAIL, isEmailValid)

        val isTownValid = selectedTown != null
        updateUI(FIELD_TOWN, isTownValid)

        // In trial mode, email and town are not required, but city, organization and position must
        // be non-blank. The agreement checkbox is required in both modes.
        val isValid = when {
            binding.cbAcquaintance.isChecked ->
                isPhoneValid && isSurnameValid && isNameValid &&
                        !binding.etCity.text.isNullOrBlank() &&
                        !binding.etOrganization.text.isNullOrBlank() &&
                        !binding.etPosition.text.isNullOrBlank() &&
                        binding.checkAgreement.isChecked

            else -> isPhoneValid && isSurnameValid && isNameValid && isEmailValid &&
                    isTownValid &&
                    binding.checkAgreement.isChecked
        }
        sendEnable(isValid)
    }

    /**
     * True only while the phone row is visible, which happens once SmsFragment has been shown.
     */
    override fun isPhoneActive(): Boolean =
        binding.rlPhoneContainer.visibility == View.VISIBLE

    /**
     * Every listener that affects input ends in validate(), so the button state is recomputed
     * after each change.
     */
    private fun initListeners() {
        binding.tvPersonalDataProcessingPolicy.setThrottlingClick {
            (activity as? IAuthView)?.showPolicy()
        }
        binding.tvAcceptPersonalData.setThrottlingClick {
            (activity as? IAuthView)?.showConsentTreatment()
        }
        binding.tvUserAgreement.setThrottlingClick {
            (activity as? IAuthView)?.showAgreement()
        }

        val statistics = TmpStorage.statistics

        // The language buttons appear only when statistics enable them. Each one logs which
        // language was tapped before opening the popup.
        if (statistics?.isForeignButtonsEnabled == true) {
            binding.llBtnsContainer.visible()
            binding.ibBritishBtn.setThrottlingClick {
                StatHelper.logStat(
                    eventName = "Нажал мультиязычную кнопку на экране регистрации (М)",
                    attr = StatAttr("Язык" to "английский")
                )
                showForeignPopup(lang = "ENGLISH ")
            }
            binding.ibChineseBtn.setThrottlingClick {
                StatHelper.logStat(
                    eventName = "Нажал мультиязычную кнопку на экране регистрации (М)",
                    attr = StatAttr("Язык" to "китайский")
                )
                showForeignPopup(lang = "CHINA")
            }
        }
        // fragmentManager can be null, in which case the tap does nothing.
        binding.flTown.setThrottlingClick {
            fragmentManager?.let { manager ->
                val dialog = FilteredListDialogFragment.create(
                    title = getString(R.string.title_select_town),
                    adapter = townAdapter
                )
                dialog.show(manager, "TOWN_SELECTOR")
                // Installed right after show(). A stub town clears the selection and marks the
                // field invalid, while a real town is kept and logged. In both cases the dialog
                // closes, the filter is cleared for the next opening, and the form is revalidated.
                townAdapter.onSelected = {
                    binding.etTown.setText(it.name)
                    updateUI(FIELD_TOWN, it.isStub.not())
                    selectedTown = when {
                        !it.isStub -> {
                            StatHelper.logStat(eventName = "Регистрация. Выбран населенный пункт (М)")
                            it
                        }
                        else -> null
                    }
                    dialog.dismiss()
                    townAdapter.resetFilter()
                    validate()
                }
            }
        }
        binding.btnRegistry.setOnClickListener {
            val phoneI = binding.etPhone.unmaskedText
            // The "7" prefix matches the one clearPhone adds, so the number sent has the same
            // digits that validate() checked.
            presenter.onRegistration(
                binding.etName.text.toString().trim(),
                binding.etSurname.text.toString().trim(),
                "7$phoneI".trim(),

                binding.etEmail.text.toString().trim(),
                selectedTown,

                socialType,
                socialToken,
                trialInfo = when {
                    // Trial info is built only in trial mode; otherwise null is sent. Email and
                    // town are passed in both modes.
                    binding.cbAcquaintance.isChecked -> TrialInfo(
                        binding.etCity.text.toString().trim(),
                        binding.etOrganization.text.toString().trim(),
                        binding.etPosition.text.toString().trim()
                    )
                    else -> null
                }
            )
        }
        // The locker is visible only while the form is invalid (see sendEnable), so a tap on the
        // disabled button area shows this hint instead.
        binding.flBtnLocker.setOnClickListener {
            toast("Заполните все поля")
        }
        // Swaps the trial fields for the email and town block, renames the button, and
        // revalidates, because the set of required fields changes.
        binding.cbAcquaintance.setOnCheckedChangeListener { _, isChecked ->
            binding.llTrialModeContainer.visible(isChecked)
            binding.llMailAndCityContainer.gone(isChecked)
            binding.btnRegistry.title = (
                when {
                    isChecked -> "Начать знакомство"
                    else -> "Зарегистрироваться"
                }
            )
            validate()
        }
        // Rewriting the text re-enters this watcher. The second pass sees equal lengths and skips
        // setText, so it stops after one round.
        binding.etPhone.addTextChangedListener(ATextWatcher {
            val phone = binding.etPhone.unmaskedText
            val trimmedPhone = phone.trim()
            if (trimmedPhone.isNotEmpty() && phone.length != trimmedPhone.length)
                binding.etPhone.setText(trimmedPhone)
            validate()
        })
        binding.etSurname.addTextChangedListener(ATextWatcher { validate() })
        binding.etName.addTextChangedListener(ATextWatcher { validate() })
        binding.etEmail.addTextChangedListener(ATextWatcher { validate() })

        // Losing focus logs that the field was filled and revalidates. Gaining focus does nothing.
        binding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { _, p1 ->
            if (!p1) {
                StatHelper.logStat(eventName = "Регистрация. Введен номер телефона (М)")
                validate()
            }
        }

        binding.etSurname.onFocusChangeListener = View.OnFocusChangeListener { _, p1 ->
            if (!p1) {
                StatHelper.logStat(eventName = "Регистрация. Введена фамилия (М)")
                validate()
            }
        }
        binding.etName.onFocusChangeListener = View.OnFocusChangeListener { _, p1 ->
            if (!p1) {
                StatHelper.logStat(eventName = "Регистрация. Введено имя (М)")
                validate()
            }
        }
        binding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, p1 ->
            if (!p1) {
                StatHelper.logStat(eventName = "Регистрация. Введена электронная почта (М)")
                validate()
            }
        }

        // A single watcher instance is shared by the three trial fields.
        val enableWatcher = ATextWatcher {
            validate()
        }
        binding.etCity.addTextChangedListener(enableWatcher)
        binding.etOrganization.addTextChangedListener(enableWatcher)
        binding.etPosition.addTextChangedListener(enableWatcher)

        // A click listener fires on user taps only, so the programmatic uncheck in
        // resetStateFields() does not reach this code.
        binding.checkAgreement.setOnClickListener {
            validate()
            if (binding.checkAgreement.isChecked) {
                StatHelper.logStat(eventName = "Регистрация. Согласие с обработкой персональных данных (М)")
            }
        }
    }

    /**
     * Fields are written only when the bundle already holds entries after super. The phone is
     * stored unmasked and set back into the masked field on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!outState.isEmpty) with(outState) {
            putString(SAVED_SURNAME, binding.etSurname.text.toString())
            putString(SAVED_NAME, binding.etName.text.toString())
            putString(SAVED_EMAIL, binding.etEmail.text.toString())
            putString(SAVED_PHONE, binding.etPhone.unmaskedText)
        }
    }

    /**
     * Clears the social token and type through their view-backed properties and unchecks the
     * agreement.
     */
    override fun resetStateFields() {
        socialToken = null
        socialType = null
        binding.checkAgreement.isChecked = false
    }

    /**
     * Redraws one field's error state. An invalid field shows its icon and, when focused or
     * non-blank, a hint prefixed with seven spaces. The error text replaces the default hint only
     * when the field has text, so an empty invalid field keeps its plain hint.
     */
    private fun updateUI(field: Int, isValidate: Boolean) {
        when (field) {
            FIELD_PHONE -> {
                binding.ivPhone.visible(isValidate.not())

                val defaultHint = getString(R.string.auth_phone_hint)
                binding.tilPhone.hint = when {
                    isValidate -> defaultHint
                    else -> {
                        val padding =
                            when {
                                binding.etPhone.hasFocus() ||
                                        binding.etPhone.text?.isNotBlank() == true ->
                                    "       "
                                else -> ""
                            }
                        padding + when {
                            binding.etPhone.text != null && binding.etPhone.text?.isNotBlank() == true ->
                                getString(R.string.auth_error_phone_hint)
                            else -> defaultHint
                        }
                    }
                }
            }
            FIELD_SURNAME -> {
                binding.ivSurname.visible(isValidate.not())

                val defaultHint = getString(R.string.register_surname_name_hint)
                binding.tilSurname.hint = when {
                    isValidate -> defaultHint
                    else -> {
                        val padding = when {
                            binding.etSurname.hasFocus() ||
                                    binding.etSurname.text?.isNotBlank() == true ->
                                "       "
                            else -> ""
                        }

                        padding + when {
                            binding.etSurname.text?.isNotBlank() == true ->
                                getString(R.string.register_error_last_surname_hint)
                            else -> defaultHint
                        }
                    }
                }
            }
            FIELD_NAME -> {
                binding.ivName.visible(isValidate.not())

                val defaultHint = getString(R.string.register_name_hint)
                binding.tilName.hint = when {
                    isValidate -> defaultHint
                    else -> {
                        val padding = when {
                            binding.etName.hasFocus() ||
                                    binding.etName.text?.isNotBlank() == true ->
                                "       "

                            else -> ""
                        }
                        padding + when {
                            binding.etName.text?.isNotBlank() == true ->
                                getString(R.string.register_error_last_name_hint)
                            else -> defaultHint
                        }
                    }
                }
            }
            FIELD_EMAIL -> {
                binding.ivEmail.visible(!isValidate)

                val defaultHint = getString(R.string.register_email_hint)
                binding.tilEmail.hint = when {
                    isValidate -> defaultHint
                    else -> {
                        val padding =
                            when {
                                binding.etEmail.hasFocus() -> {
                                    binding.ivEmail.visible()
                                    "       "
                                }
                                binding.etEmail.text?.isNotBlank() == true -> {
                                    binding.ivEmail.visible()
                                    "       "
                                }
                                else -> ""
                            }
                        padding + when {
                            binding.etEmail.text != null && binding.etEmail.text?.isNotBlank() == true -> getString(R.string.register_error_email_hint)
                            else -> defaultHint
                        }
                    }
                }
            }
            // The town icon is hidden first. It is shown again only when the selection is invalid
            // and the field has text, for example after a stub entry was picked.
            FIELD_TOWN -> {
                binding.ivTown.gone()

                val defaultHint = getString(R.string.register_town_hint)
                binding.tilTown.hint = when {
                    isValidate -> defaultHint
                    else -> {
                        val padding =
                            when {
                                binding.etTown.text?.isNotBlank() == true -> {
                                    binding.ivTown.visible()
                                    "       "
                                }

                                else -> ""
                            }
                        padding + when {
                            binding.etTown.text?.isNotBlank() == true ->
                                getString(R.string.register_error_town_hint)
                            else ->
                                defaultHint
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputed from the current field text on every read. It is 11 characters when all ten mask
     * slots are filled.
     */
    private val clearPhone: String
        get() = "7" + binding.etPhone.unmaskedText

    /**
     * The locker overlay and the button are always in opposite states: one is shown or enabled
     * while the other is not.
     */
    private fun sendEnable(state: Boolean) {
        binding.flBtnLocker.visible(!state)
        binding.btnRegistry.enable(state)
    }

    /**
     * Three routes fall back to the clipboard: no integer user_id parameter on the link, a failed
     * lookup, or an exception thrown while starting the lookup.
     */
    private fun checkReferralLink(intent: Intent) {
        try {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    val refererId = pendingDynamicLinkData?.link?.getQueryParameter("user_id")?.toIntOrNull()

                    if (refererId != null) {
                        saveReferrerId(refererId)
                    } else {
                        checkReferrerInClipboard()
                    }
                }
                .addOnFailureListener {
                    checkReferrerInClipboard()
                }
        } catch (ex: Throwable) {
            checkReferrerInClipboard()
        }
    }

    /**
     * A result of 0 is treated as "no referrer", and nothing is stored.
     */
    private fun checkReferrerInClipboard() {
        val userIdFromClip = Tools.getReferralIdFromClipBoard(requireContext())
        if (userIdFromClip != 0) {
            saveReferrerId(userIdFromClip)
        }
    }

    /**
     * Stores the id in TmpStorage, where it stays available after this screen, and logs it.
     */
    private fun saveReferrerId(refererId: Int) {
        TmpStorage.referralId = refererId
        StatHelper.logStat(
            eventName = "Проверка рефералки",
            attr = StatAttr("refererId" to refererId)
        )
    }

    /**
     * The popup cannot be cancelled by the user. Its finish action calls finishAffinity() on its
     * activity, closing that activity and the ones below it in the task with the same affinity.
     */
    private fun showForeignPopup(lang: String) {
        fragmentManager?.let { manager ->
            val popUp = PopUpForForeign(lang)
            popUp.isCancelable = false
            popUp.onFinishClicked = {
                popUp.activity?.finishAffinity()
            }
            popUp.show(manager, "FOREIGN_POPUP_SHOWED")

        }
    }

    /**
     * Адаптер для вывода списка городов
     */
    class TownAdapter(
        var onSelected: ((Town) -> Unit)? = null
    ) : ABaseListAdapter<RecyclerView.ViewHolder, Town>() {
        /**
         * Inflating with a null parent drops the root's XML layout params. That is why full-width,
         * wrap-content params are set explicitly here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.my_spinner_dropdown_item, null)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * The click listener captures the item for this position, so onSelected receives the Town
         * the row showed when it was bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.textContainer)?.run {
                val item = getItem(position)
                text = item.name

                setOnClickListener { onSelected?.invoke(item) }
            } ?: run { IllegalStateException("View \"textContainer\" not found") }
        }

    }

    companion object {
        private const val ARG_PHONE = "ARG_PHONE"
        private const val MASK_REPLACEMENT = "*"

        private const val PHONE_MASK = "+7 *** *** ****"

        private const val SAVED_SURNAME = "SAVED_SURNAME"
        private const val SAVED_NAME = "SAVED_NAME"
        private const val SAVED_EMAIL = "SAVED_EMAIL"
        private const val SAVED_PHONE = "SAVED_PHONE"

        /**
         * Returns 3 for the current mask. validate() uses it to find the first digit the user
         * typed.
         */
        private fun firstIndexPhoneNumber() = PHONE_MASK.indexOf(MASK_REPLACEMENT)

        /**
         * Keys for updateUI(), which chooses the field to redraw by these values.
         */
        private const val FIELD_PHONE = 1
        private const val FIELD_SURNAME = 2
        private const val FIELD_NAME = 3
        private const val FIELD_EMAIL = 4
        private const val FIELD_TOWN = 5

        /**
         * Stores the phone in the arguments, where argPhone() reads it on first creation.
         */
        fun create(phone: String) = RegistrationPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
            }
        }
    }
}
