/*
 * Shows one announcement as a tappable row with its title, content and creation time, and reports
 * taps to a callback supplied by bind.
 */
package info.raldevex.ko.presentation.organizations.detail

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.databinding.DetailAnnouncementViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class AnnouncementView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : ABaseView< DetailAnnouncementViewBinding>(DetailAnnouncementViewBinding::class.java, context, attr, defStyleAttr) {

    private val binding get() = viewBinding

    init {
        binding.lvRoot.setOnClickListener {
            // The listener reads the fields at tap time, so a tap before the first bind does
            // nothing and each later bind changes what a tap delivers. The property initializers
            // below run after this init block, which is harmless only because nothing is read
            // until a tap.
            announcement?.let { onSelected.invoke(it) }
        }
    }

    private var announcement: Announcement? = null
    private var onSelected: (Announcement) -> Unit = {}


    fun bind(announcement: Announcement, onSelected: (Announcement) -> Unit){
        this.announcement = announcement
        this.onSelected = onSelected
        binding.tvTitle.text = announcement.title
        binding.tvMessage.text = announcement.content
        // The pattern gives day, abbreviated month name, four-digit year and 24-hour hours and
        // minutes. The month name follows the device's default locale.
        binding.tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", announcement.createdAt)
    }



}
