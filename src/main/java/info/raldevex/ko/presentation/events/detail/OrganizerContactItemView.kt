/*
 * Shows one organizer contact as an icon plus text. When the text is tapped, it opens the contact
 * by type: a phone call, a mail app or a browser. bind picks the icon and the action from the type
 * string and reports the chosen ContactType to the caller's callback. It then runs any listener
 * stored through setOnClickListener.
 */
package info.raldevex.ko.presentation.events.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import info.raldevex.ko.R
import info.raldevex.ko.databinding.OrganizerContactItemViewBinding
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class OrganizerContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<OrganizerContactItemViewBinding>(
    OrganizerContactItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private var onClickListener: View.OnClickListener? = null

    private val binding: OrganizerContactItemViewBinding
        get() = viewBinding

    fun bind(content: String, type: String, onContactClick: (contactType: ContactType) -> Unit) {

        // Any type other than "PHONE" or "MAIL", including unexpected ones, is treated as a
        // website for the icon, the action and the reported ContactType.
        val icon = when (type) {
            "PHONE" -> R.drawable.ic_phone
            "MAIL" -> R.drawable.ic_mail
            else -> R.drawable.ic_site
        }

        binding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, icon))
        val tvMessage = binding.tvMessage
        tvMessage.text = content
        // Stays empty unless the type is "PHONE"; only the PHONE branch reads it, so the dialer
        // gets the same masked form that is shown on screen.
        var phone = ""

        if (type == "PHONE") {
            phone = Tools.getMaskedPhone(content)
            tvMessage.text = phone
        }

        tvMessage.setOnClickListener {

            when (type) {

                "PHONE" -> {
                    Utils.openPhoneCall(tvMessage.context, phone)
                    onContactClick(ContactType.PHONE)
                }

                "MAIL" -> {
                    Utils.openMailApp(tvMessage.context, content)
                    onContactClick(ContactType.MAIL)
                }

                else -> {
                    Utils.openUrlInBrowser(tvMessage.context, content)
                    onContactClick(ContactType.WEBSITE)
                }
            }

            // Runs after the contact action and the callback, so an outer listener sees the click
            // last.
            onClickListener?.onClick(tvMessage)
        }
    }

    // Only stores the listener; it is called after a contact has been opened from tvMessage.
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClickListener = l
    }

    enum class ContactType {
        PHONE, MAIL, WEBSITE
    }
}
