/*
 * Shows one organization card in the feed slider: emblem, name, address, rating and, when present,
 * its newest announcement with its date. bind stores the organization that the two click listeners
 * set up in init read at tap time, so taps before the first bind do nothing. Both taps log the
 * same card-open statistic and open OrganizationActivity. The announcement tap also passes the
 * announcement.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet

import com.bumptech.glide.Glide

import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.ItemMainWidgetOrganzationViewBinding
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class OrganizationsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetOrganzationViewBinding>(
    ItemMainWidgetOrganzationViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    /**
     * This is null until bind. The click handlers read it when tapped, so they act on the most
     * recently bound organization.
     */
    private var organization: Organization? = null
    private val binding = viewBinding
    init {
        with(binding) {
            flOrganizationInfoContainer.setOnClickListener {
                organization?.apply {
                    StatHelper.logStat(
                        "Открытие карточки организации с ленты (М)",
                        StatAttr().put("ID организации", id)
                    )
                    OrganizationActivity.show(context, this)
                }
            }
            flAnnouncementCard.setOnClickListener{
                organization?.apply {
                    StatHelper.logStat(
                        "Открытие карточки организации с ленты (М)",
                        StatAttr().put("ID организации", id)
                    )
                    // With no announcements, the statistic is still logged but nothing opens.
                    announcements?.lastOrNull()?.let {
                        OrganizationActivity.show(context, this, it)
                    }
                }
            }
        }
    }
    fun bind(organization: Organization) {
        this.organization = organization
        val emblem = organization.getEmblem()
        with(binding){
            // An empty emblem string hides the image view and skips the Glide load.
            visible(ivOrganizationCardEmblem, emblem.isNotEmpty())
            if(emblem.isNotEmpty()){
                Glide.with(context).load(emblem).into(ivOrganizationCardEmblem)
            }

            val title = organization.title
            tvOrganizationCardName.text = title
            val address = organization.address
            tvOrganizationCardAddress.text = address
            val rating = organization.rating
            // A missing rating is shown as zero.
            evEvaluation.evaluation = rating?.value ?: 0f

            // The newest announcement is taken as the last element. A null or empty list hides
            // the announcement views.
            val announcement = organization.announcements?.lastOrNull()
            if (announcement != null) {
                // The card and its divider are shown and hidden together, because a reused view
                // may go from an organization with an announcement to one without.
                visible(flAnnouncementCard, true)
                visible(flOrganizationCardDivider, true)
                tvAnnouncementCardTitle.text = announcement.title
                tvAnnouncementCardMessage.text = announcement.content
                val date = announcement.createdAt
                if (date != null) {
                    // DateFormat.format applies DATE_FORMAT, which gives day, short month name,
                    // year and 24-hour time.
                    tvAnnouncementCardDate.text = DateFormat.format(DATE_FORMAT, date)
                    visible(tvAnnouncementCardDate, true)
                } else {
                    // The date view is hidden explicitly because a reused view could still show
                    // the previous organization's date.
                    visible(tvAnnouncementCardDate, false)
                }
            } else {
                visible(flAnnouncementCard, false)
                visible(flOrganizationCardDivider, false)
            }
        }

    }

    companion object {
        private const val DATE_FORMAT = "dd MMM yyyy HH:mm"
    }
}
