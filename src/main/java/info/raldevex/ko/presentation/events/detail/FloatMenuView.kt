/*
 * Wires up the floating action menu on an event's detail screen. A single bind call sets the
 * remind button's look from the event's follow state and attaches click handlers for contacts,
 * remind, feedback and share. On each click, the contacts handler builds a vertical list of
 * OrganizerContactItemView rows from the organizer's non-blank phones, email and URL, and shows
 * the list in an AlertDialog. The feedback button is shown only when the event has one, and its
 * click passes a resolved deep link to the given processor.
 */
package info.raldevex.ko.presentation.events.detail

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Follows
import info.raldevex.ko.databinding.FloatMenuViewBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.events.detail.OrganizerContactItemView.ContactType
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class FloatMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ABaseView<FloatMenuViewBinding>(FloatMenuViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: FloatMenuViewBinding
        get() = viewBinding

    fun bind(
        event: Event,
        deeplinkProcessor: DeepLinking.Processor,
        onShareClicked: ((event: Event) -> Unit)? = null,
        onFollow: ((event: Event) -> Unit)? = null
    ) {
        // When follows is null the remind button keeps whatever tint and text it already has, so
        // nothing here resets it.
        event.follows?.apply { setButtonsState(this) }

        binding.llContacts.setOnClickListener {
            StatHelper.logStat("Событие. кнопка контакты (М)")

            // A new container is built on every click, so each dialog gets its own rows and no
            // view is added to two parents.
            val dialogView = LinearLayout(context)
            dialogView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            dialogView.orientation = LinearLayout.VERTICAL
            dialogView.setPadding(100, 50, 100, 50)

            event.organizer?.let {
                // Rows appear in this order: each phone, then the email, then the URL. If the
                // organizer is null, the dialog still opens, just empty.
                it.phones?.forEach { phone -> addContact(phone, "PHONE", dialogView) }
                it.email?.let { email -> addContact(email, "MAIL", dialogView) }
                it.url?.let { url -> addContact(url, "SITE", dialogView) }
            }

            AlertDialog.Builder(context)
                .setView(dialogView)
                .show()
        }

        binding.llRemindMe.setOnClickListener {
            // Remind only forwards the event to the callback. The button's look is not updated
            // here, so it changes only when bind runs again with new follows data.
            onFollow?.invoke(event)
        }

        val feedbackButton = event.feedbackButton
        if (feedbackButton != null) {
            binding.llSendFeedback.visible(true)
            // This anonymous args object exists only to hand the bound processor to getDeepLink.
            val args = object : AWebViewArgs() {
                override fun getDeeplinkProcessor(): DeepLinking.Processor = deeplinkProcessor
            }
            binding.llSendFeedback.setOnClickListener {
                StatHelper.logStat("Событие. кнопка отзыв")
                // If getDeepLink returns null, the click only logs the stat and opens nothing.
                feedbackButton.getDeepLink(context, args)
                    ?.apply { deeplinkProcessor.deeplinkProcessing(this) }
            }
        } else {
            binding.llSendFeedback.visible(false)
        }

        binding.llShare.setOnClickListener {
            // A null category is passed on as null, so the attribute is still put.
            val attrs = StatAttr().put("ID события", event.id)
                .put("категория события", event.category?.title())
            StatHelper.logStat("Поделился событием по новой кнопке (М)", attrs)
            onShareClicked?.invoke(event)
        }
    }

    /**
     * When itsMe is true the bell uses the muted comment_input color with the confirmation text.
     * Otherwise it uses the accent color with the call-to-action text.
     */
    private fun setButtonsState(follows: Follows) {
        var colorIcon = R.color.comment_input
        var textInfo = "Мы напомним"
        if (!follows.itsMe) {
            colorIcon = R.color.tab_accent_text_color
            textInfo = "Напомнить мне"
        }
        // SRC_IN replaces the icon's colours with the chosen color while keeping its shape.
        binding.ivRemindBell.setColorFilter(
            ContextCompat.getColor(context, colorIcon),
            PorterDuff.Mode.SRC_IN
        )
        binding.tvRemindText.text = textInfo
    }

    private fun addContact(content: String, type: String, dialogView: LinearLayout) {
        // Blank values are skipped, so an email of "  " adds no empty row.
        if (content.isNotBlank()) {
            val contactView = OrganizerContactItemView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The row reports which contact type was tapped, and each type logs its own stat.
                bind(content, type) { contactType ->
                    when (contactType) {
                        ContactType.PHONE -> StatHelper.logStat("События: Кликнул на номер телефона учреждения в детальной карточке (М)")
                        ContactType.MAIL -> StatHelper.logStat("События: Кликнул на почту учреждения в детальной карточке (М)")
                        ContactType.WEBSITE -> StatHelper.logStat("События: Кликнул на сайт учреждения в детальной карточке (М)")
                    }
                }
            }

            dialogView.addView(contactView)
        }
    }

    companion object {
        const val PHONE = "PHONE"
        const val MAIL = "MAIL"
        const val SITE = "SITE"
    }
}
