/*
 * Shows a full-screen dialog that sends the user to the system notification settings for this app,
 * and checks whether notifications are on. Callers go through a companion show method. It stores
 * the title, close delay, metric labels and a generated key in the fragment arguments, and puts
 * the close callback into a static map under that key. The close button appears only after the
 * delay, and each button logs its metric, if given, before dismissing. On dismiss, unless the
 * activity is being recreated for a configuration change, the callback stored under that key runs.
 */
package info.raldevex.ko.presentation.common

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.databinding.FragmentDialogEnableNotificationsBinding
import info.raldevex.ko.stats.StatHelper
import java.util.UUID
import soft.eac.appmvptemplate.common.visible

class EnableNotificationsDialogFragment :
    ABaseDialogFragment<FragmentDialogEnableNotificationsBinding>(FragmentDialogEnableNotificationsBinding::class.java) {

    private val binding: FragmentDialogEnableNotificationsBinding
        get() = getViewBinding()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches stay blocked until the delayed block below turns
        // cancelability back on together with the close button.
        isCancelable = false

        binding.btnGoToSettings.setOnClickListener {
            val intent = Intent()
            // This action string is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Below API 26 the settings screen gets the "app_package"/"app_uid" extras.
            // From API 26 on it gets the APP_PACKAGE extra instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)
            } else {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            }
            startActivity(intent)
            // buildArgs stores a metric only when it is non-empty, so a missing key here just
            // skips logging.
            arguments?.getString(ARG_CLICK_METRIC)?.let { StatHelper.logStat(it) }
            dismiss()
        }

        binding.ibClose.apply {
            // getLong yields 0 when the key is absent, so a timeout of 3000 shows the button after
            // three seconds and 0 shows it on the next frame.
            postDelayed({
                visible(true)
                isCancelable = true
            }, getCloseTimeout() ?: 0L)
            setOnClickListener {
                arguments?.getString(ARG_CLOSE_METRIC)?.let { StatHelper.logStat(it) }
                dismiss()
            }
        }

        getTitle()?.apply {
            binding.tvTitle.text = this
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A rotation dismisses and recreates the dialog, and this return keeps the close callback
        // from firing for a dismissal the user did not make.
        if (activity?.isChangingConfigurations == true) return
        val action = getCloseAction()
        // If the stored key has no entry in the map, nothing is called.
        actions[action]?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window is stretched to fill the screen, and its background is made transparent so
        // only the layout's own drawing shows.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun buildArgs(
        title: String?,
        closeTimeOut: Long,
        clickMetric: String?,
        closeMetric: String?,
        closeAction: () -> Unit
    ): Bundle {
        return Bundle().apply {
            putString(ARG_TITLE, title)
            putLong(ARG_CLOSE_TIMEOUT, closeTimeOut)
            if (!clickMetric.isNullOrEmpty()) putString(ARG_CLICK_METRIC, clickMetric)
            if (!closeMetric.isNullOrEmpty()) putString(ARG_CLOSE_METRIC, closeMetric)

            // A lambda cannot go into a Bundle, so the arguments carry only this random key and
            // the static map holds the callback.
            val actionId = UUID.randomUUID().toString()
            putString(ARG_CLOSE_ACTION, actionId)
            actions[actionId] = closeAction
        }
    }

    private fun getTitle() = arguments?.getString(ARG_TITLE)

    private fun getCloseTimeout() = arguments?.getLong(ARG_CLOSE_TIMEOUT)

    private fun getCloseAction(): String? = arguments?.getString(ARG_CLOSE_ACTION)

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_CLOSE_TIMEOUT = "ARG_CLOSE_TIMEOUT"
        private const val ARG_CLOSE_ACTION = "ARC_CLOSE_ACTION"
        private const val ARG_CLICK_METRIC = "ARG_CLICK_METRIC"
        private const val ARG_CLOSE_METRIC = "ARG_CLOSE_METRIC"

        // This map is shared by every instance; buildArgs fills it and onDismiss reads from it.
        private val actions: MutableMap<String, () -> Unit> = mutableMapOf()
        fun show(
            manager: FragmentManager,
            title: String?,
            closeTimeOut: Long = 0,
            clickMetric: String?,
            closeMetric: String?,
            closeAction: () -> Unit
        ) {
            val fragment = EnableNotificationsDialogFragment()
            fragment.arguments = fragment.buildArgs(
                title, closeTimeOut, clickMetric, closeMetric, closeAction
            )
            fragment.show(manager, "EnableNotificationsDialog")
        }

        // This overload fills in fixed metric labels and sets the receiver's metric message before
        // showing the dialog, then logs that the dialog was displayed.
        fun show(
            manager: FragmentManager,
            title: String,
            timeout: Long,
            closeAction: () -> Unit = {}
        ) {
            NotificationsSettingsReceiver.metricMessage = "События. Пользователь включил уведомления (М)"
            show(
                manager, title, timeout,
                "События. Нажатие кнопки \"включить уведомления\" (М)",
                "События. Скрыл онбординг \"включи пуши\" (М)",
                closeAction
            )
            StatHelper.logStat("События. Онбординг \"Включи пуши\" отображен на экране(М)")
        }

        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean {
            // A false app-wide switch returns false at once. From API 26 on, a single channel with
            // IMPORTANCE_NONE also gives false. For example, two open channels and one blocked
            // channel give false, while no channels at all give true.
            val notificationManager = NotificationManagerCompat.from(context)
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()

            return if (!areNotificationsEnabled) {
                false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channels = notificationManager.notificationChannels
                    val channelEnabled = channels.firstOrNull {
                        it.importance == NotificationManager.IMPORTANCE_NONE
                    } == null

                    channelEnabled
                } else {
                    true
                }
            }
        }
    }
}
