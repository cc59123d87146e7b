/*
 * Renders an organization card. bind fills the title, one InfoItemView row each for address,
 * working hours, every detailed phone that has a number, and email, then the service sector and
 * authority labels, rating, online status colour, announcements and the comments heading. Rows go
 * through addInfoView, which draws a thin divider before each new group, so several phones form
 * one group in which only the first row shows its icon. Tapping a phone row starts a dial intent
 * and tapping the email row starts a mailto intent. Before bind, tapping the action button does
 * nothing, because the question callback is still null.
 */
package info.raldevex.ko.presentation.organizations.detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.OrganizationInfoViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class OrganizationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<OrganizationInfoViewBinding>(OrganizationInfoViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: OrganizationInfoViewBinding
        get() = viewBinding

    private var onCreateQuestion: ((Organization) -> Unit)? = null
    /**
     * Starts as a no-op; bind replaces it before setAnouncements hands it to each
     * AnnouncementView.
     */
    private var onAnnouncementSelected: (Announcement) -> Unit = { }

    init {
        // Children from the layout are cleared only at runtime, so the layout editor preview keeps
        // them.
        if (!isInEditMode) {
            binding.llInfoContainer.removeAllViews()
        }

        binding.mbAction.setOnClickListener {
            onCreateQuestion?.invoke(organization)
        }
    }

    lateinit var organization: Organization

    /**
     * A divider is added only when the container already has a child and isFirstElement is true.
     * So for address, hours and three phones: address, divider, hours, divider, phone1, phone2,
     * phone3, because phones two and three pass false.
     */
    fun addInfoView(view: View, isFirstElement: Boolean = true) {
        if (binding.llInfoContainer.childCount > 0 && isFirstElement) {
            // Divider between groups of info items
            binding.llInfoContainer.addView(FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dp2px(1f, context).toInt()
                )
                setBackgroundColor(Color.parseColor("#80B1B3C9"))
            })
        }
        view.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        binding.llInfoContainer.addView(view)
        visible(binding.llInfoContainer, true)
    }

    fun bind(
        organization: Organization,
        onAnnouncementSelected: (Announcement) -> Unit,
        onCreateQuestion: (Organization) -> Unit,

        ) {
        this.organization = organization
        this.onAnnouncementSelected = onAnnouncementSelected
        this.onCreateQuestion = onCreateQuestion
        // Clears rows from a previous bind so that rebinding does not duplicate them.
        binding.llInfoContainer.removeAllViews()

        binding.tvTitle.text = organization.title

        // The error message block is shown unless showStatus is explicitly false; null counts as
        // shown.
        setVisibility(binding.llErrorMessage, organization.showStatus != false)


        // Address and working hours each get a row only when they are non-null and non-empty.
        organization.address?.also {
            if (it.isNotEmpty()) {
                InfoItemView(context).apply {
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gps_blue)
                    message = it
                }.also {
                    addInfoView(it)
                }
            }
        }
        organization.workingHours?.also {
            if (it.isNotEmpty()) {
                InfoItemView(context).apply {
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clock_blue)
                    message = it
                }.also {
                    addInfoView(it)
                }
            }
        }
        organization.detailedPhones?.also { detailedPhones ->
            if (detailedPhones.isNotEmpty()) {
                detailedPhones.forEachIndexed { i, d ->
                    d.phone?.also {
                        // Position is found by equality with the list's first and last entries,
                        // not from the index i.
                        val firstElement = detailedPhones.first() == d
                        val lastElement = detailedPhones.last() == d
                        InfoItemView(context).apply {
                            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_phone_blue)
                            // Only the first phone row keeps its icon, so the phone rows read as
                            // one group under a single icon.
                            if(!firstElement) {
                                showIcon(false)
                            }
                            var phone = ""
                            var text = ""
                            phone = Tools.getMaskedPhone(it)

                            text += d.title ?: ""
                            // With several phones, negative padding pulls the rows closer
                            // together: every row gets a top of -8 dp, and all rows but the last
                            // get a bottom of -16 dp, while the last keeps 0. A single phone keeps
                            // the default padding.
                            if (detailedPhones.size > 1) {
                                if (firstElement) {
                                    setPadding(
                                        0, Utils.dp2px(-8f, context).toInt(),
                                        0, Utils.dp2px(-16f, context).toInt(),
                                    )
                                } else if (lastElement) {
                                    setPadding(
                                        0, Utils.dp2px(-8f, context).toInt(),
                                        0, 0,
                                    )
                                } else {
                                    setPadding(
                                        0, Utils.dp2px(-8f, context).toInt(),
                                        0, Utils.dp2px(-16f, context).toInt(),
                                    )
                                }
                            }

                            // The masked phone comes first, then two spaces, then the title. With
                            // phone "X" and title "Office" this gives "X  Office", and with a null
                            // title the trim leaves just "X".
                            text = phone.trim()  + "  " + text
                            message = text.trim()
                            // The dial intent uses the masked phone string, not the raw d.phone.
                            setOnClickListener { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
                        }.also { addInfoView(it, firstElement) }
                    }
                }
            }
        }
        // An email row is added whenever email is non-null, and it always starts a new group.
        organization.email?.also {
            InfoItemView(context).apply {
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_globe_blue)
                message = it

                setOnClickListener { _ ->
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${it.replace(" ", ",")}")))
                }
            }.also { addInfoView(it) }
        }

        // Service sector and authority labels are filled and made visible only when their fields
        // are non-null.
        organization.serviceSector?.also {
            with(binding.tvServiceSector) {
                visibility = VISIBLE
                text = it
            }
        }
        organization.authority?.also {
            with(binding.tvAuthority) {
                visibility = VISIBLE
                text = it
            }
        }

        with(binding.evEvaluation) {
            // A missing rating is shown as 0.
            evaluation = organization.rating?.value ?: 0.0f
        }

        binding.tvStatusConnection.text = organization.status?.title ?: ""

        // An online status shows the action button and uses the decided colour for both the status
        // text and the icon tint; any other or missing status uses the refused colour.
        val colorProperty = if (organization.status?.isOnline() == true) {
            binding.mbAction.visibility = VISIBLE
            R.color.proposal_status_color_decided }
        else R.color.proposal_status_color_refused


        binding.tvStatusConnection.setTextColor(ContextCompat.getColor(context, colorProperty))
        binding.ivStatusConnection.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                colorProperty
            )
        )

        // The announcements container is rebuilt only when the list is non-null.
        organization.announcements?.also { setAnouncements(it) }
        // The heading uses the size of the comments list, not commentsCount.
        setCommentCount(organization.commentable, organization.comments?.size ?: 0)

    }

    /**
     * Clears the container, then adds one AnnouncementView per entry, each bound with the current
     * onAnnouncementSelected.
     */
    private fun setAnouncements(announcements: List<Announcement>) {
        binding.llAnnouncementsContainer.removeAllViews()
        announcements.forEach {
            AnnouncementView(context).apply { this.bind(it, onAnnouncementSelected) }.also { view ->
                binding.llAnnouncementsContainer.addView(view)
            }
        }
    }

    private fun setCommentCount(isCommentable: Boolean, count: Int) {
        // Returns without changes when llRoot has no layout params; otherwise the bottom margin is
        // set to -8 dp before the heading is chosen.
        val lp = binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams? ?: return
        lp.bottomMargin = (-8).dpToPx()

        // A commentable organization with no comments gets an invitation to comment, a
        // non-commentable one with none gets empty text, and any non-zero count shows the plain
        // comments title whatever the flag is.
        binding.tvCommentsTitle.text = when {
            isCommentable && count == 0 -> "Комментариев нет. Будьте первыми!"
            !isCommentable && count == 0 -> ""
            else -> "Комментарии"
        }
    }


}
