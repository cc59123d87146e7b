/*
 * Renders the report form. The send button starts disabled and is enabled by text changes only
 * while the message is longer than ten characters, and optional prefilled text comes from the
 * fragment arguments. A click sends at once when the profile already has an email; otherwise it
 * first asks for one. Sending and mail saving are delegated to BugReportPresenter, which drives
 * showLoader and onSuccess. onSuccess is forwarded to the host activity if it implements
 * FeedbackFragment.IOnResult.
 */
package info.raldevex.ko.presentation.bugreport

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.FragmentReportBinding
import info.raldevex.ko.presentation.common.ABaseFragment
import info.raldevex.ko.presentation.common.afterTextChanged
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.feedback.FeedbackFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import javax.inject.Inject

class BugReportFragment : ABaseFragment<BugReportPresenter>(FragmentReportBinding::class.java), IBugReportView {

    @Inject
    lateinit var bugReportPresenter: BugReportPresenter

    override fun getPresenter(): BugReportPresenter = bugReportPresenter

    val binding: FragmentReportBinding
        get() = getViewBinding<FragmentReportBinding>()

    companion object {
        private const val ARG_TEXT_REPORT_KEY = "ARG_TEXT_REPORT_KEY"

        fun create(text: String? = null): BugReportFragment = BugReportFragment().apply {
            if (text != null)
                arguments = Bundle().apply {
                    putString(ARG_TEXT_REPORT_KEY, text)
                }
        }
    }

    override fun inject() {
        App.components.bugReportComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnSendMessage.isEnabled = false

            etMessage.afterTextChanged {
                // Ten characters keep the button disabled and eleven enable it.
                setEnabledSendBtn(isEnabled = it.length > 10)
            }

            getReportText()?.also {
                etMessage.setText(it)
            }

            btnSendMessage.setOnClickListener {
                val message = etMessage.text.toString().trim()
                // Comparing with false is true only when the presenter exists and returns a
                // non-blank email; a null presenter or a null email falls through to the input
                // dialog.
                if (getPresenter()?.getMail()?.isNullOrBlank() == false) {
                    sendStat(message)
                    getPresenter()?.onSendReportClicked(message)
                } else {
                    context?.also {
                        Tools.showInputMaterialDialog(it, null,
                            "Пожалуйста, заполните свою почту для отправки ответа на ваш вопрос.",
                            "Продолжить",
                            "Отмена",
                            { mail ->
                                sendStat(message)
                                // saveMail puts the entered address on the profile and sends the
                                // report only after the profile update succeeds.
                                getPresenter()?.saveMail(message, mail)
                            },
                            null
                        )
                    }
                }
            }
        }
    }

    private fun sendStat(message: String) {
        // An empty trimmed message is not logged, but it is still passed on to the presenter.
        if (message.isNotEmpty())
            StatHelper.logStat("ОС. Пользователь ввел обращение (М)", StatAttr()
                .put("Текст сообщения", message))
    }

    override fun showLoader(enable: Boolean) {
        binding.flWait.visibility = if (enable) View.VISIBLE else View.GONE
        // The button is disabled while the loader is visible and re-enabled when it hides,
        // whatever the message length.
        setEnabledSendBtn(!enable)
    }

    /**
     * The disabled state shows a 2 dp stroke and the disabled text colour and hides the primary
     * background; the enabled state removes the stroke and shows that background.
     */
    fun setEnabledSendBtn(isEnabled: Boolean) {
        binding.btnSendMessage.isEnabled = isEnabled
        binding.btnSendMessage.isClickable = isEnabled
        binding.btnSendMessage.strokeWidth = if (isEnabled) 0 else dpToPx(2)
        binding.btnSendMessage.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (isEnabled) R.color.btn_primary_text_color_enabled else R.color.btn_primary_text_color_disabled
        ))
        setVisibility(binding.flBgPrimaryBtn, isEnabled)
    }

    override fun onSuccess() {
        (activity as? FeedbackFragment.IOnResult)?.onSuccess()
    }

    private fun getReportText(): String? = arguments?.getString(ARG_TEXT_REPORT_KEY)
}
