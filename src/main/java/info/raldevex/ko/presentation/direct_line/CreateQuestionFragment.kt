/*
 * Builds the screen where a user writes a question to a direct line, checks their name and two
 * addresses, and hands the question to the presenter for sending. The presenter owns the profile,
 * the issue address and the isProfileHasNewValues flag. This view changes them from field
 * validation and from the results of the phone and address editor screens, then reads them again
 * when the send button is pressed. The draft text is saved to App.storage on each change, restored
 * when the view is created and cleared after a successful send. The presenter reports back through
 * wait, onSuccess, onError and initUserInfoFields.
 */
package info.raldevex.ko.presentation.direct_line

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.toHouse
import info.raldevex.ko.data.model.rest.toStreet
import info.raldevex.ko.databinding.FragmentCreateQuestionBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.direct_line.address_choice.AddressEditActivity
import info.raldevex.ko.presentation.main.profile.ProfileFragment
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.stats.logStat
import info.raldevex.ko.utils.Tools
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.ATextWatcher
import javax.inject.Inject

class CreateQuestionFragment : ABaseFragmentMvp<FragmentCreateQuestionBinding>(FragmentCreateQuestionBinding::class.java),
    ICreateQuestionView {
    companion object {
        private const val ARG_DIRECT_LINE_KEY = "ARG_DIRECT_LINE_KEY"
        private const val ARG_IS_THROUGH = "ARG_IS_THROUGH"

        /**
         * The key is a constant, so one draft is shared by every direct line this screen is opened
         * for.
         */
        private const val USER_QUESTION_FOR_DIRECT_LINE = "USER_QUESTION_FOR_DIRECT_LINE"

        /**
         * The arguments must carry the DirectLine, because getDirectLine throws when it is
         * missing. isThrough defaults to false.
         */
        fun create(
            directLine: DirectLine,
            isThrough: Boolean = false
        ): CreateQuestionFragment {
            return CreateQuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DIRECT_LINE_KEY, directLine)
                    putBoolean(ARG_IS_THROUGH, isThrough)
                }
            }
        }
    }

    /**
     * Filled by the question component in inject(). providePresenter hands this same instance to
     * Moxy, so the injected presenter is the one bound to the view.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateQuestionPresenter

    /**
     * The launchers are property initializers because the Activity Result API requires
     * registration before the fragment is started. On RESULT_OK the phone is read again from the
     * presenter, not from the result Intent, and the field changes only when that phone is
     * non-null.
     */
    private val startForResultPhone =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.getActualPhone()?.let {
                    logStat("Успешное изменение номера телефона в карточке вопроса прямой линии (М)")
                    binding.tvPhone.setText(Tools.getMaskedPhone(it))
                }
            }
        }

    /**
     * Receives the address editor result opened from the profile address row; the changes go into
     * the profile.
     */
    private val startForResultProfileAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onAddressChanged(result, true)
            }
        }

    /**
     * Receives the address editor result opened from the issue address row; the changes go into
     * issueAddress only.
     */
    private val startForResultIssueAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onAddressChanged(result)
            }
        }

    private val binding: FragmentCreateQuestionBinding
        get() = viewBinding

    /**
     * Reads the optional STREET_ENTITY and HOUSE_ENTITY extras and converts them. A missing extra
     * keeps the previous value, so street and house are updated independently.
     */
    private fun onAddressChanged(result: ActivityResult, isNeedChangeProfile: Boolean = false) {
        result.data?.getParcelableExtra<AddressEntity>("STREET_ENTITY")?.let {
            if (isNeedChangeProfile) {
                presenter.profile?.street = it.toStreet()
            } else {
                presenter.issueAddress.street = it.toStreet()
            }
        }

        result.data?.getParcelableExtra<AddressEntity>("HOUSE_ENTITY")?.let {
            if (isNeedChangeProfile) {
                presenter.profile?.house = it.toHouse()
            } else {
                presenter.issueAddress.house = it.toHouse()
            }
        }

        // Only profile edits mark the profile as changed, which later makes the send click call
        // updateProfile first. For example, street name Lenina with house 5 gives the label
        // "Lenina, 5", and with no house it gives "Lenina, ".
        if (isNeedChangeProfile) {
            logStat("Ввод адреса проживания в карточке вопроса прямой линии (М)")
            presenter.isProfileHasNewValues.set(true)
            binding.tvProfileAddress.text = "${presenter.profile?.street?.name}, ${
                presenter.profile?.house?.housenum ?: ""
            }"
        } else {
            logStat("Ввод места проблемы в карточке вопроса прямой линии (М)")
            binding.tvIssueAddressValue.text = "${presenter.issueAddress.street?.name}, ${
                presenter.issueAddress.house?.housenum ?: ""
            }"
            // The issue branch re-checks the send button; the profile branch leaves the button
            // unchanged.
            validateSendButton()
        }
    }

    @ProvidePresenter
    fun providePresenter(): CreateQuestionPresenter = presenter

    override fun inject() {
        App.components.questionComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val directLine = getDirectLine()

        // Runs on every text change, including the restore of the draft below.
        binding.etMessage.addTextChangedListener(ATextWatcher {
            binding.tvCharacterCounter.text = "${it.length}"
            saveMessage(it)
            validateSendButton()
        })

        // Send flow: validate names and addresses and require a non-empty message. Then either ask
        // for an e-mail and pass it with the question to saveMail, or update a changed profile and
        // send, or send directly.
        binding.mbAction.setOnClickListener {
            if (!userInfoIsValid()) return@setOnClickListener
            val message = binding.etMessage.text.toString()
            if (message.isEmpty()) return@setOnClickListener

            if (presenter.isProfileHasNoEmail()) {
                context?.let {
                    Tools.showInputMaterialDialog(it, "Для отправки вопроса необходимо указать адрес эл. почты", "",
                        "Указать", "Отмена", { mail ->
                            presenter.saveMail(directLine, mail, message, presenter.getHouseGuid())
                        }, null)
                }
            } else {
                // The profile update has to finish first, so sendQuestion runs in its completion
                // callback.
                if (presenter.isProfileHasNewValues.get()) {
                    presenter.updateProfile {
                        presenter.sendQuestion(directLine, message, presenter.getHouseGuid())
                    }
                } else {
                    presenter.sendQuestion(directLine, message, presenter.getHouseGuid())
                }
            }
        }

        // Set after the watcher is registered, so restoring the draft also updates the counter and
        // the button state and saves the same text back.
        binding.etMessage.setText(loadMessage())

        // Only checking the box is handled; unchecking leaves issueAddress as it was. With an
        // incomplete profile address the box is reset and a Snackbar offers to edit that address.
        binding.cbEqualAddress.setOnClickListener {
            if (binding.cbEqualAddress.isChecked) {
                if (!checkProfileAddress()) {
                    binding.cbEqualAddress.isChecked = false
                    return@setOnClickListener
                }
                presenter.issueAddress.apply {
                    street = presenter.profile?.street
                    house = presenter.profile?.house
                }
                // The label is set only when the copied street has a name.
                presenter.issueAddress.street?.name?.let { note ->
                    binding.tvIssueAddressValue.text =
                        "${note}, ${presenter.issueAddress.house?.housenum ?: ""}"
                }
                validateSendButton()

                logStat("Выбрал \"адрес проживания совпадает с местом проблемы\" в карточке вопроса прямой линии (М)")
            }
        }
    }

    /**
     * Checks the fields in order: first name, last name, patronymic, profile address, issue
     * address. It returns at the first failure, so only one hint or Snackbar is shown. A valid
     * value from a name field is written into the profile and marks it changed.
     */
    private fun userInfoIsValid(): Boolean {
        // set to false by the validation callbacks when a field has an error
        var isValid = true

        binding.fiovName.validate { error, value ->
            if (error != null) {
                isValid = onUserInfoError(binding.hbvName, error)
            }
            value?.let {
                presenter.profile?.firstName = it
                presenter.isProfileHasNewValues.set(true)
                logStat("Успешное изменение имени в карточке вопроса прямой линии (М)")
            }
        }
        if (!isValid) return false

        binding.fiovSecondName.validate { error, value ->
            if (error != null) {
                isValid = onUserInfoError(binding.hbvSecondName, error)
            }
            value?.let {
                presenter.profile?.lastName = it
                presenter.isProfileHasNewValues.set(true)
                logStat("Успешное изменение фамилии в карточке вопроса прямой линии (М)")
            }
        }
        if (!isValid) return false

        binding.fiovPatronymic.validate { error, value ->
            if (error != null) {
                isValid = onUserInfoError(binding.hbvPatronymic, error)
            }
            value?.let {
                presenter.profile?.patronymic = it
                presenter.isProfileHasNewValues.set(true)
                logStat("Успешное изменение отчества в карточке вопроса прямой линии (М)")
            }
        }
        if (!isValid) return false

        if (!checkProfileAddress()) return false

        // Both street and house are required. The Snackbar action opens the same editor as tapping
        // the issue address row.
        if (presenter.issueAddress.street == null || presenter.issueAddress.house == null) {
            Snackbar.make(
                binding.root,
                "Адрес проблемы указан не полностью",
                3000
            )
                .setAction("Указать") {
                    binding.rlIssueAddressContainer.callOnClick()
                }
                .setActionTextColor(Color.parseColor("#399CCB"))
                .show()
            return false
        }

        return true
    }

    /**
     * Reads street and house from profile.address. A null profile, or either part null, counts as
     * incomplete and shows a Snackbar whose action opens the profile address editor.
     */
    private fun checkProfileAddress(): Boolean {
        if (presenter.profile?.address?.street == null || presenter.profile?.address?.house == null) {
            Snackbar.make(
                binding.root,
                "Адрес проживания указан не полностью",
                3000
            )
                .setAction("Указать") {
                    binding.rlProfileAddressContainer.callOnClick()
                }
                .setActionTextColor(Color.parseColor("#399CCB"))
                .show()
            return false
        }
        return true
    }

    /**
     * Shows the error text in the field's hint bubble with a timeout of 3000 and focuses the
     * bubble. It returns false, so callers assign the result straight to isValid.
     */
    private fun onUserInfoError(fioHintBubbleView: HintBubbleView, value: String): Boolean {
        fioHintBubbleView.message = value
        fioHintBubbleView.showWithVisibilityTimeout(3000, binding.clContainer)
        fioHintBubbleView.requestFocus()
        logStat("Ошибка \"внесите корректные данные ФИО русскими буквами\" в карточке вопроса прямой линии (М)")
        return false
    }

    /**
     * Hides the search and share menu items only when the host is DirectLineActivity; other hosts
     * are left alone.
     */
    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity is DirectLineActivity) {
            activity.showMenuItem(DirectLineActivity.MI_ID_SEARCH, false)
            activity.showMenuItem(DirectLineActivity.MI_ID_SHARE, false)
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it clears the saved draft, shows
     * the given message in a dialog with a transparent background and leaves the screen when the
     * dialog is dismissed.
     */
    override fun onSuccess(message: String) {
        val context = context ?: return

        val alertLayout = LayoutInflater.from(context).inflate(R.layout.success_send_question_view, null)
        alertLayout.findViewById<TextView>(R.id.tvMessage).text = message

        saveMessage("")

        val alert = AlertDialog.Builder(context)
            .setView(alertLayout)
            .setOnDismissListener { activity?.onBackPressed() }
            .create()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.show()
        logStat("Успешная отправка вопроса к прямой линии (М)")
    }

    override fun onError(message: String) {
        showToast(message)
    }

    /**
     * The button is disabled while processing so a second send cannot start. When state becomes
     * false the button is enabled whatever the message length.
     */
    override fun wait(state: Boolean) {
        binding.mbAction.isProcessing = state
        binding.mbAction.isEnabled = !state
    }

    /**
     * Fills the name fields, using empty strings for null values. It wires the phone row and both
     * address rows to their editor screens, whose results come back through the launchers above.
     */
    override fun initUserInfoFields(profile: Profile) {
        binding.fiovName.fioText = profile.firstName ?: ""
        binding.fiovSecondName.fioText = profile.lastName ?: ""
        binding.fiovPatronymic.fioText = profile.patronymic ?: ""

        profile.phone?.let { binding.tvPhone.text = Tools.getMaskedPhone(it) }
        binding.tvPhone.setOnClickListener {
            rememberStartForResult()
            val intent = Intent(it.context, ProfileActivity::class.java).apply {
                putExtra("ARG_EDIT_KEY_FIELD", ProfileFragment.KEY_EDIT_FIELD_PHONE)
            }
            startForResultPhone.launch(intent)
        }

        // With no street in the profile the label is set to null and shows as empty.
        binding.tvProfileAddress.text = profile.street?.let { "${it}, ${profile.house?.housenum ?: ""}" }
        binding.rlProfileAddressContainer.setOnClickListener {
            // Current street GUID, street name and house number go in as extras; each may be null.
            val intent = Intent(context, AddressEditActivity::class.java).apply {
                putExtra("STREET_GUID", presenter.profile?.street?.guid)
                putExtra("STREET_NAME", presenter.profile?.street?.name)
                putExtra("HOUSE_NAME", presenter.profile?.house?.housenum)
            }
            startForResultProfileAddress.launch(intent)
        }

        binding.rlIssueAddressContainer.setOnClickListener {
            val intent = Intent(context, AddressEditActivity::class.java).apply {
                putExtra("STREET_GUID", presenter.issueAddress.street?.guid)
                putExtra("STREET_NAME", presenter.issueAddress.street?.name)
                putExtra("HOUSE_NAME", presenter.issueAddress.house?.housenum)

            }
            startForResultIssueAddress.launch(intent)
        }
    }

    /**
     * Enabled only above 10 characters: a 10-character message leaves the button disabled, and 11
     * enables it. The click handler separately rejects an empty message.
     */
    private fun validateSendButton() {
        binding.mbAction.isEnabled = binding.etMessage.text.length > 10
    }

    private fun rememberStartForResult() {
        TmpStorage.isStartForResult = true
    }

    /**
     * Throws IllegalStateException when the arguments lack the DirectLine, for example when the
     * fragment is not built through create.
     */
    private fun getDirectLine(): DirectLine {
        return arguments?.getParcelable<DirectLine>(ARG_DIRECT_LINE_KEY)
            ?: throw IllegalStateException("Direct line undefined")
    }

    private fun isThrough(): Boolean {
        return arguments?.getBoolean(ARG_IS_THROUGH, false) == true
    }

    /**
     * Writes under the single draft key on every text change, and writes an empty string after a
     * successful send.
     */
    private fun saveMessage(message: String) {
        App.storage.put(USER_QUESTION_FOR_DIRECT_LINE, message).apply()
    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    private fun loadMessage(): String {
        return App.storage.getString(USER_QUESTION_FOR_DIRECT_LINE, "")
    }
}
