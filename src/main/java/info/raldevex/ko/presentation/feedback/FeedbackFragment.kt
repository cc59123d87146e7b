/*
 * Collects a feedback message, with an optional reason choice, and hands it to FeedbackPresenter
 * along with the launch parameters. onViewCreated wires the text field, radio buttons and send
 * button, unpacks the arguments into a map for the send call, and tells the presenter the target
 * and proposal id. setupView then switches between the app-rating and admin-answer layouts. A
 * Timer task writes the current text to App.storage every ten seconds as a draft, and any saved
 * draft is restored into the field on creation. Success, detach and the companion's clearFeedback
 * stop or erase the draft, while the presenter drives the loader and the button state through the
 * view methods.
 */
package info.raldevex.ko.presentation.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.FragmentFeedbackBinding
import info.raldevex.ko.presentation.common.ABaseFragment
import info.raldevex.ko.presentation.common.afterTextChanged
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.feedback.FeedbackActivity.Companion.KEY_PROPOSAL_ID
import info.raldevex.ko.presentation.feedback.FeedbackActivity.Companion.KEY_TARGET
import info.raldevex.ko.presentation.feedback.FeedbackActivity.Companion.TARGET_RATE_ANSWER_OF_ADMIN
import info.raldevex.ko.presentation.feedback.FeedbackActivity.Companion.TARGET_RATE_APP
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class FeedbackFragment :
    ABaseFragment<FeedbackPresenter>(FragmentFeedbackBinding::class.java),
    IFeedbackView {

    val binding get() = getViewBinding<FragmentFeedbackBinding>()

    @field:Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    override fun getPresenter(): FeedbackPresenter = feedbackPresenter

    protected override fun inject() {
        App.components.profileComponent.inject(this)
    }

    /**
     * There is one Timer per fragment, and it is cancelled in onDetach. A cancelled Timer cannot
     * schedule tasks again.
     */
    private val timer: Timer = Timer()
    private var saveTask: TimerTask? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled; only setEnabledSendBtn turns it back on.
        binding.btnSendMessage.isEnabled = false
        binding.etMessage.afterTextChanged { s ->
            binding.tvCountCharacters.text = s.length.toString()
            presenter.onTextChanged(s)
        }

        setOnCheckedChangeListener(binding.acrbReason1, REASON_1)
        setOnCheckedChangeListener(binding.acrbReason2, REASON_2)
        setOnCheckedChangeListener(binding.acrbReason3, REASON_3)
        setOnCheckedChangeListener(binding.acrbReason4, REASON_4)
        setOnCheckedChangeListener(binding.acrbReason5, REASON_5)

        // Copies every string-valued argument, which includes the rating and the target. The
        // proposal id is stored as a Long, so getString returns null for it and it is left out of
        // the map.
        val map = mutableMapOf<String, String>()
        arguments?.apply {
            for (key in keySet()) {
                getString(key)?.let { strValue ->
                    map[key] = strValue
                }
            }
        }

        val target = arguments?.getString(KEY_TARGET) ?: TARGET_RATE_APP
        presenter.target = target
        // getLong gives 0 when the key is absent, and the elvis operator covers null arguments.
        presenter.proposalId = arguments?.getLong(KEY_PROPOSAL_ID) ?: 0
        setupView(target)

        // Caps input at 2000 characters. The counter label shows the typed length next to this
        // maximum.
        binding.etMessage.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(MAX_LENGTH)
        )
        binding.tvMaxCharacters.text = MAX_LENGTH.toString()

        binding.btnSendMessage.setOnClickListener {
            feedbackPresenter.sendFeedBack(
                binding
                    .etMessage
                    .text
                    .toString()
                    .trim(),
                map
            )
        }

        // The first save runs after 10000 ms and then every 10000 ms. An empty field is never
        // written, so clearing the text leaves any earlier draft in storage.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (isDetached) return
                val message = binding.etMessage.text.toString()
                if (message.isNotEmpty())
                    App.storage.put(KEY_FEEDBACK_MESSAGE_FROM_USER, message).apply()
            }
        }.also { saveTask = it }, SAVE_MESSAGE_TIMEOUT, SAVE_MESSAGE_TIMEOUT)

        // Loads the last saved draft into the field, or nothing if none is stored.
        binding.etMessage.setText(App.storage.getString(KEY_FEEDBACK_MESSAGE_FROM_USER, ""))

    }

    /**
     * Only the newly checked button reports. It sends its reason code and its visible label to the
     * presenter.
     */
    fun setOnCheckedChangeListener(button: RadioButton, reason: String) {
        button.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                presenter.onVariantChanged(reason, compoundButton.text.toString())
            }
        }
    }

    /**
     * stopSaveWatcher cancels the save task, and timer.cancel then ends the timer thread.
     */
    override fun onDetach() {
        super.onDetach()
        stopSaveWatcher()
        timer.cancel()
    }

    /**
     * Both showing and hiding the loader disable the send button. Re-enabling has to come
     * separately through setEnabledSendBtn.
     */
    override fun showLoader(enable: Boolean) {
        binding.flWait.visibility = if (enable) View.VISIBLE else View.GONE
        setEnabledSendBtn(false)
    }

    override fun setEnabledSendBtn(isEnabled: Boolean) {
        val btnSendMessage = binding.btnSendMessage
        btnSendMessage.isEnabled = isEnabled
        btnSendMessage.isClickable = isEnabled
        // The disabled state draws a 2 dp outline. The enabled state removes the outline and shows
        // the filled background in flBgPrimaryBtn.
        btnSendMessage.strokeWidth = if (isEnabled) 0 else 2.dpToPx()
        btnSendMessage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.btn_primary_text_color_enabled
                else R.color.btn_primary_text_color_disabled
            )
        )
        binding.flBgPrimaryBtn.setVisibility(isEnabled)
    }

    override fun onSuccess() {
        Toast.makeText(
            activity,
            "Спасибо за оценку решения!  Вы помогаете эффективному взаимодействию жителей, " +
                    "властей и организаций",
            Toast.LENGTH_LONG
        ).show()

        // Stops the save task first, so later ticks do not store the text again after
        // clearFeedback removes it. The activity then gets RESULT_OK and is finished.
        stopSaveWatcher()
        clearFeedback()
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }

    /**
     * Здесь чистим цикличное сохранение текста
     */
    private fun stopSaveWatcher() {
        saveTask?.cancel()
        timer.purge()
    }

    /**
     * Any target other than these two leaves the layout as inflated.
     */
    override fun setupView(target: String) {
        if (target == TARGET_RATE_APP) {
            binding.tvTitleVariants.setVisibility(false)
            binding.rgVariants.setVisibility(false)
            binding.tvTitle.setVisibility(true)
            binding.etMessage.hint = "".toString()
        } else if (target == TARGET_RATE_ANSWER_OF_ADMIN) {
            binding.tvTitleVariants.setVisibility(true)
            binding.rgVariants.setVisibility(true)
            binding.tvTitle.setVisibility(false)
            binding.etMessage.hint = "Напишите свой ответ в свободной форме".toString()
        }
    }


    interface IOnResult {
        fun onSuccess()
        fun onError(message: String)
    }

    companion object {
        private const val MAX_LENGTH = 2000
        private const val SAVE_MESSAGE_TIMEOUT = 10000L
        private const val KEY_FEEDBACK_MESSAGE_FROM_USER = "KEY_FEEDBACK_MESSAGE_FROM_USER"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            params: Map<String, String>? = null,
            target: String? = TARGET_RATE_APP,
            proposalId: Long
        ): Fragment {
            val fragment = FeedbackFragment()
            // Target and proposal id are always stored, with or without params.
            val args = Bundle()
            // Params are added first, so a params entry with the target or proposal-id key is
            // overwritten by the explicit values.
            params?.let {
                for ((key, value) in it) {
                    args.putString(key, value)
                }
            }
            args.putString(KEY_TARGET, target)
            args.putLong(KEY_PROPOSAL_ID, proposalId)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun hasSavedFeedback(): Boolean {
            // True only when a non-empty draft is stored.
            return App.storage.getString(KEY_FEEDBACK_MESSAGE_FROM_USER, "").isNotEmpty()
        }

        @JvmStatic
        fun clearFeedback() {
            App.storage.remove(KEY_FEEDBACK_MESSAGE_FROM_USER).apply()
        }

        /**
         * Reason codes passed to onVariantChanged, one per radio button.
         */
        const val REASON_1 = "1"
        const val REASON_2 = "2"
        const val REASON_3 = "3"
        const val REASON_4 = "4"
        const val REASON_5 = "5"
    }
}
