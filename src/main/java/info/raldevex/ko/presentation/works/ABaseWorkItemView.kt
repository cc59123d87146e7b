/*
 * Fills a work card from a Work object. It wires the three optional click callbacks and shows a
 * row and title for each of five service kinds found in the work's services. It styles the
 * emergency header from the first service and builds a collapsible address list. The open state of
 * the address list lives in llAddressListIsOpen, which keeps its value across bind calls.
 * Subclasses react through onAddressListShowed, called on every tap on the address header, and
 * through setCommentCount, which bind calls last.
 */
package info.raldevex.ko.presentation.works

import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.WorksDetailItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

@SuppressLint("ViewConstructor")
abstract class ABaseWorkItemView @JvmOverloads constructor(
    viewBinding: Class<*>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewBinding>(viewBinding, context, attrs, defStyleAttr) {

    /**
     * The binding class passed to the constructor must inflate WorksDetailItemViewBinding, or this
     * cast throws ClassCastException on first use.
     */
    private val binding get() = getViewBinding() as WorksDetailItemViewBinding
    /**
     * Only the address header click listener changes this flag; it records whether rvAddressList
     * is currently expanded.
     */
    private var llAddressListIsOpen = false
    /**
     * Holds the last work passed to bind; it is null until bind has run.
     */
    protected var work: Work? = null

    fun bind(
        work: Work,
        onWorkClicked: ((Work) -> Unit)? = null,
        onShareWorkClicked: ((Work) -> Unit)? = null,
        onWorkArchiveClicked: ((Work) -> Unit)? = null
    ) {
        this.work = work

        // A null callback still installs a listener, so a tap is consumed but does nothing.
        binding.cvRoot.setOnClickListener { onWorkClicked?.invoke(work) }
        binding.btnShowArchive.setOnClickListener { onWorkArchiveClicked?.invoke(work) }
        binding.llShare.setOnClickListener { onShareWorkClicked?.invoke(work) }

        setupEmergencyHeader(work)

        // Службы горячей и холодной воды

        binding.llServiceWaterCold.visible(work.services?.firstOrNull { it.shortName == "cold" } != null)
        // Each row is found by its shortName; a null services list or a missing kind hides that
        // row.
        binding.llServiceWaterHot.visible(work.services?.firstOrNull { it.shortName == "hot" } != null)

        // Служба электроэнергии

        binding.llServicePower.visible(work.services?.firstOrNull { it.shortName == "power" } != null)

        // Служба отопления

        binding.llServiceHeat.visible(work.services?.firstOrNull { it.shortName == "heating" } != null)

        // Служба газа

        binding.llServiceGas.visible(work.services?.firstOrNull { it.shortName == "gas" } != null)

        // Заголовок

        binding.tvServiceWaterCold.text = work.services?.firstOrNull { it.shortName == "cold" }?.title
        binding.tvServiceWaterHot.text = work.services?.firstOrNull { it.shortName == "hot" }?.title
        binding.tvServicePower.text = work.services?.firstOrNull { it.shortName == "power" }?.title
        // The plain let still yields null here, because the lambda reads service?.title.
        binding.tvServiceHeat.text = work.services?.firstOrNull { it.shortName == "heating" }.let { service -> service?.title }
        binding.tvServiceGas.text = work.services?.firstOrNull { it.shortName == "gas" }?.title

        // Дата

        binding.tvServiceDate.text = work.getFormattedDateRange()

        // Описание

        binding.tvMessage.text = work.description

        // Организация

        binding.tvOrganizationName.apply {
            val title = work.organization?.title
            text = title
            // The name is hidden both when the organization is null and when its title is empty.
            visible(!title.isNullOrEmpty())
        }

        // Адреса в списке адреес RecyclerView

        val addressList = ArrayList<String>()

        // Addresses are collected only for fewer than 100 geopositions; with 100 or more,
        // addressList stays empty and the whole section is hidden.
        if (work.geoposition != null && work.geoposition!!.size < 100) {
            for (geoposition in work.geoposition!!) {
                // Entries with a null title are skipped, so a list of only untitled positions also
                // hides the section.
                geoposition.title?.let { addressList.add(it) }
            }

            binding.rvAddressList.layoutManager = LinearLayoutManager(context)
            binding.rvAddressList.adapter = AddressListAdapter(addressList)
        }

        binding.llAddressList.visible(addressList.isNotEmpty())
        binding.llAddressList.setOnClickListener {
            // The hook runs before the toggle, on both opening and closing taps.
            onAddressListShowed()

            when {
                // Opening needs at least one address; the 180-degree rotation flips the arrow.
                !llAddressListIsOpen && addressList.isNotEmpty() -> {
                    binding.ivAddressListArrow.rotation = 180f
                    binding.rvAddressList.visible(true)

                    llAddressListIsOpen = true
                    // Either path leaves onWorkDetail false.
                    if (WorkDetailActivity.onWorkDetail) {
                        WorkDetailActivity.onWorkDetail = false
                    }
                }

                llAddressListIsOpen -> {
                    // At 360 degrees the arrow looks the same as at 0, so this restores its closed
                    // look.
                    binding.ivAddressListArrow.rotation = 360f
                    binding.rvAddressList.visible(false)

                    llAddressListIsOpen = false
                }
            }
        }

        // Количество комментариев

        setCommentCount(work.commentsCount)
    }

    open fun onAddressListShowed() {}

    /**
     * Exactly one of the emergency container and the top divider is visible. Colors come only from
     * the first service, so a null or empty list leaves the earlier styling in place. For example,
     * a first service of "power" falls to the else branch and gets the hot-water background with
     * the dark icon.
     */
    private fun setupEmergencyHeader(work: Work) {
        binding.llEmergencyTitleContainer.visible(work.isEmergencyWork())
        binding.flServicesDividerTop.visible(!work.isEmergencyWork())

        work.services?.firstOrNull()?.let { service ->
            val backgroundDrawableRes: Int
            val iconDrawableRes: Int
            val textColor: Int

            when (service.shortName) {
                "cold" -> {
                    backgroundDrawableRes = R.drawable.bg_work_service_water_cold
                    iconDrawableRes = R.drawable.ic_emergency_service_light
                    textColor = R.color.main_white
                }
                "gas" -> {
                    backgroundDrawableRes = R.drawable.bg_work_service_gas
                    iconDrawableRes = R.drawable.ic_emergency_service_dark
                    textColor = R.color.primary_text_color
                }
                "heating" -> {
                    backgroundDrawableRes = R.drawable.bg_work_service_heat
                    iconDrawableRes = R.drawable.ic_emergency_service_dark
                    textColor = R.color.primary_text_color
                }
                else -> {
                    backgroundDrawableRes = R.drawable.bg_work_service_water_hot
                    iconDrawableRes = R.drawable.ic_emergency_service_dark
                    textColor = R.color.primary_text_color
                }
            }

            binding.llEmergencyTitleContainer.setBackgroundResource(backgroundDrawableRes)
            binding.ivEmergencyService.setImageDrawable(ContextCompat.getDrawable(context, iconDrawableRes))
            binding.tvEmergencyService.setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    /**
     * The card keeps 16dp side margins and an 8dp top margin; the bottom margin is 8dp at zero
     * comments and -8dp otherwise, so commentsCount 3 gives -8.dpToPx(). If layoutParams is null,
     * nothing changes. Any non-margin params type throws at the cast.
     */
    open fun setCommentCount(commentsCount: Int) {
        (binding.cvRoot.layoutParams as ViewGroup.MarginLayoutParams?)?.also { lp ->
            val bottomDp = when (commentsCount) {
                0 -> 8
                else -> -8
            }.dpToPx()

            lp.setMargins(
                16.dpToPx(),
                8.dpToPx(),
                16.dpToPx(),
                bottomDp
            )
        }
    }
}
