/*
 * Fills the announcement header card with the title, content and creation time. bind stores the
 * announcement and ends with setCommentCount. That call sets the card's bottom margin and the
 * comments heading according to whether any comments exist.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.ViewGroup
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.databinding.ItemListOrganizationAnnouncementDetailsBinding
import info.raldevex.ko.presentation.common.dpToPx
import soft.eac.appmvptemplate.views.ABaseView

class AnnouncementDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemListOrganizationAnnouncementDetailsBinding>(
    ItemListOrganizationAnnouncementDetailsBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding: ItemListOrganizationAnnouncementDetailsBinding
        get() = viewBinding

    private var announcement: Announcement? = null

    fun bind(item: Announcement) {
        announcement = item
        with(binding.tvTitle) {
            text = item.title
        }
        with(binding.tvInfo) {
            text = item.content
        }
        with(binding.tvAnnouncementDate) {
            // Formats createdAt as day, short month name, year and 24-hour time.
            text = DateFormat.format("dd MMM yyyy HH:mm", item.createdAt)
        }

        setCommentCount(item.commentsCount)
    }

    fun setCommentCount(commentsCount: Int) {
        // If the card has no layout params yet, the method returns before touching the margins or
        // the heading text.
        val params = (binding.cvContent.layoutParams as ViewGroup.MarginLayoutParams?) ?: return
        // Zero comments gives an 8dp bottom margin and any other count gives -8dp, so going from 0
        // to 1 comment flips the sign of the margin.
        val bottom = (if (commentsCount == 0) 8 else -8).dpToPx()
        val left = 16.dpToPx()
        val top = 16.dpToPx()
        val right = 16.dpToPx()

        params.setMargins(left, top, right, bottom)
        binding.tvCommentsTitle.text =
            if (commentsCount == 0) "Комментариев нет. Будьте первыми!" else "Комментарии"
    }
}
