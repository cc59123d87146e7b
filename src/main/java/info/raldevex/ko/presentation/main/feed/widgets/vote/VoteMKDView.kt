/*
 * Renders a house-vote card from a VoteMKD model. The card shows a title and status, then the
 * first message styled by its type, then a date range and an address. Below that are an action
 * button and, when the house has a Telegram group, chat and share controls. bind fills the views
 * in one pass and returns early when equal data is passed again or once the group check fails.
 * Click handlers log through onOpenLink and onOpenGroup, which read the address back from
 * tvAddress, so bind must set that text before any click. Companion helpers hold the shared date
 * formatters, a stored per-user flag and the share chooser.
 */
package info.raldevex.ko.presentation.main.feed.widgets.vote

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.vote.VoteMKD
import info.raldevex.ko.databinding.VoteMkdViewBinding
import info.raldevex.ko.presentation.common.AppChooserReceiver
import info.raldevex.ko.presentation.common.WebFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class VoteMKDView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<VoteMkdViewBinding>(VoteMkdViewBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Last bound model; it is compared by equality so that identical data can skip the whole
     * rebind.
     */
    private var data: VoteMKD? = null
    private val binding = viewBinding

    fun bind(data: VoteMKD, title: String? = null) {
        // An equal model returns here, so no text, visibility or listener is touched.
        if (this.data == data) return
        this.data = data

        val voting = data.voting
        val house = voting.house

        binding.tvTitle.text = title
        binding.tvTitle.visible(!title.isNullOrBlank())
        binding.tvStatusTitle.text = data.getTitle()

        var isMessageContainerVisible = true
        // Only the first message is used: notice selects child 1 of vsvCall, complete selects 2,
        // anything else 0; null or empty messages hide the container.
        data.messages?.firstOrNull()?.let { m: VoteMKD.Message ->
            binding.vsvCall.showViewIndex = when (m.getType()) {
                VoteMKD.Message.Type.notice -> 1
                VoteMKD.Message.Type.complete -> 2
                else -> 0
            }
            binding.tvCall.text = m.getMessage()
        } ?: run {
            isMessageContainerVisible = false
        }
        binding.llContainer.visible(isMessageContainerVisible)

        // When both ends exist and share a year, the start is written as dd.MM and the end as
        // dd.MM.yyyy; across years both use dd.MM.yyyy. With only one end a labelled single date
        // is shown, and with none a fixed phrase.
        binding.tvDateTime.text = run {
            val s = voting.startedAt
            val f = voting.endedAt
            if (s != null && f != null) {
                val year = year(s)
                val sStr = if (year == year(f)) shortFormat.format(s) else fullFormat.format(s)
                val yStr = fullFormat.format(f)
                "$sStr - $yStr"
            } else if (s != null) "Начало: ${fullFormat.format(s)}"
            else if (f != null) "Завершение: ${fullFormat.format(f)}"
            else "Время проведения не указано"
        }
        // Prefers the short address, then the full one, then a fixed phrase; the stat helpers
        // later read this text back.
        binding.tvAddress.text = house.shortAddress ?: house.address ?: "Адрес проведения не указан"

        // With no button model the text and listener are cleared, so rebinding with other data
        // keeps no earlier action.
        data.button?.let { m: VoteMKD.Button ->
            binding.btnAction.text = m.getTitle()
            binding.btnAction.setOnClickListener {
                // A button without a URL does nothing on click and logs nothing.
                val link = m.getUrl() ?: return@setOnClickListener
                WebFragment.show(context, link, data.userId)
                onOpenLink(link)
            }
        } ?: run {
            binding.btnAction.text = null
            binding.btnAction.setOnClickListener(null)
        }

        // Telegram
        val hasTelegram = house.hasTelegramGroup()
        binding.flLinkContainer.visible(hasTelegram)
        // Returns before wiring the chat and share buttons when the house reports no group.
        if (hasTelegram == false) return
        binding.bsvEnterToChat.setOnClickListener {
            // With isOnlyCheck true the stored flag is read but never set. If it is already set,
            // the chat opens directly. Otherwise the button URL, if present, opens in WebFragment,
            // and the chat is the fallback.
            if (isOpenedWelcomeToChat(data.userId, true)) {
                openTelegramGroup(house)
                return@setOnClickListener
            }
            data.button?.let {
                val url = it.getUrl()
                if (url != null) {
                    WebFragment.show(context, url, data.userId)
                    onOpenLink(url)
                    return@setOnClickListener
                }
            }
            openTelegramGroup(house)
        }
        // A null group link makes this tap a no-op.
        binding.bsvShare.setOnClickListener {
            house.telegramGroupLink?.let { link ->
                share(context, link)
            }
        }
    }

    /**
     * house.openTelegramGroup reports success as a Boolean; failure shows a toast and logs
     * nothing, success logs the link or an empty string when it is null.
     */
    private fun openTelegramGroup(house: VoteMKD.Voting.House) {
        if (!house.openTelegramGroup(context)) {
            toast("Не удалось открыть чат")
        } else onOpenGroup(house.telegramGroupLink ?: "")
    }

    private fun onOpenLink(link: String) {
        StatHelper.logStat(
            "Чаты МКД. Переход по ссылке", StatAttr()
                .put("адрес", binding.tvAddress.text)
                .put("ссылка", link)
        )
    }

    private fun onOpenGroup(group: String) {
        StatHelper.logStat(
            "Чаты МКД. Переход в чат", StatAttr()
                .put("адрес", binding.tvAddress.text)
                .put("группа", group)
        )
    }

    companion object {
        /**
         * Reads a per-user flag from App.storage under a key built from userKey and returns the
         * value it had before any write. When it was false and isOnlyCheck is false, true is
         * stored, so only the first such call returns false. A null userKey returns false and
         * writes nothing.
         */
        fun isOpenedWelcomeToChat(userKey: String?, isOnlyCheck: Boolean = false): Boolean {
            if (userKey == null) return false
            val key = "USER_KEY-$userKey-IS_OPENED_WELCOME_TO_CHAT"
            val v = App.storage.getBoolean(key, false)
            if (!v && !isOnlyCheck) App.storage.put(key, true).apply()
            return v
        }

        /**
         * One Calendar instance is reused by every call to year.
         */
        private val calendar: Calendar by lazy { Calendar.getInstance() }

        /**
         * A null date maps to year 0.
         */
        private fun year(date: Date?): Int {
            return if (date == null) 0 else calendar.run {
                time = date
                get(Calendar.YEAR)
            }
        }

        /**
         * A fixed locale keeps the output independent of the device locale settings.
         */
        private val shortFormat: DateFormat by lazy { SimpleDateFormat("dd.MM", Locale.US) }
        private val fullFormat: DateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.US) }

        private fun share(context: Context, link: String) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            shareIntent.type = "text/*"

            // The chooser reports the picked app to AppChooserReceiver through this broadcast;
            // FLAG_MUTABLE lets the system add the chosen component to it.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, AppChooserReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val intent = Intent.createChooser(shareIntent, null, pendingIntent.intentSender)
            context.startActivity(intent)
        }
    }

}
