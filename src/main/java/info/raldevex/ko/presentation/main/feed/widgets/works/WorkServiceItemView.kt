/*
 * Renders one service of a repair work as a coloured row in the works widget. bind selects the
 * service by its position in the work and toggles the emergency badge and the divider. It then
 * picks a background, icons and text colours from the service's short name and applies them to the
 * bound views and to the address view. When the row is clickable, a tap logs a statistics event
 * and opens the work detail screen at the same service position.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.databinding.ItemMainWidgetWorksServiceBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class WorkServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetWorksServiceBinding>(
    ItemMainWidgetWorksServiceBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ItemMainWidgetWorksServiceBinding
        get() = viewBinding

    /**
     * Looked up by id on first access and then reused; it gets the same text colour as the other
     * labels, and the user's address.
     */
    private val tvAddress: FormatedAdressTextView by lazy {
        findViewById(R.id.tvAdress)
    }

    fun bind(
        workServiceItem: WorkServiceItem,
        isLastItem: Boolean,
        clickable: Boolean = true,
        userAddress: Address?
    ) {

        // Nothing is bound when the work, its services or the selected service is null, so the
        // view is left as it was.
        val work = workServiceItem.work ?: return
        val service = work.services?.get(workServiceItem.positionService) ?: return

        if (clickable) {
            findViewById<FrameLayout>(R.id.flClickContainer)
                .setOnClickListener { view ->
                    workServiceItem.work?.let {
                        StatHelper.logStat(
                            "Открытие раздела \"Состояние дома\" с активными работами (М)",
                            StatAttr().put("ID рем. работы", workServiceItem.work?.id)
                        )
                        WorkDetailActivity.show(
                            context = view.context,
                            work = it,
                            positionService = workServiceItem.positionService
                        )
                    }
                }
        }
        // Показываем аварийный значок только для аварийных работ
        binding.ivEmergencyService.setVisibility(work.isEmergencyWork())
        binding.tvEmergencyService.setVisibility(work.isEmergencyWork())

        // Отображение разделителя если не Последняя строка
        binding.dlvDivider.setVisibility(!isLastItem)

        binding.tvServiceName.text = service.title

        // Назначаем Drawable ресурсы
        val accentColor: Int
        // These two hold colour resource ids, not colour values; ContextCompat.getColor resolves
        // them further down.
        val primaryColor: Int

        val backgroundRes: Int
        val iconRes: Int
        val iconEmergencyRes: Int

        // Each branch must assign all five values, because Kotlin requires every val to be
        // definitely assigned before it is read. Only "cold" uses white text and the light
        // emergency icon; every other case uses the primary text colour and the dark icon. For
        // example, "power" gets its own icon but the hot water background, and an unrecognised
        // name gets the hot water background with the cold water icon.
        when (service.shortName) {
            "gas" -> {
                backgroundRes = R.drawable.bg_work_service_gas
                accentColor = R.color.proposal_status_waiting
                primaryColor = R.color.primary_text_color

                iconRes = R.drawable.ic_service_gas
                iconEmergencyRes = R.drawable.ic_emergency_service_dark
            }
            "heating" -> {
                backgroundRes = R.drawable.bg_work_service_heat
                accentColor = R.color.proposal_status_waiting
                primaryColor = R.color.primary_text_color

                iconRes = R.drawable.ic_service_heat
                iconEmergencyRes = R.drawable.ic_emergency_service_dark
            }
            "cold" -> {
                backgroundRes = R.drawable.bg_work_service_water_cold
                accentColor = R.color.main_white
                primaryColor = R.color.main_white

                iconRes = R.drawable.ic_service_water_cold
                iconEmergencyRes = R.drawable.ic_emergency_service_light
            }
            "hot" -> {
                backgroundRes = R.drawable.bg_work_service_water_hot
                accentColor = R.color.proposal_status_waiting
                primaryColor = R.color.primary_text_color

                iconRes = R.drawable.ic_service_water_hot
                iconEmergencyRes = R.drawable.ic_emergency_service_dark
            }
            "power" -> {
                backgroundRes = R.drawable.bg_work_service_water_hot
                accentColor = R.color.proposal_status_waiting
                primaryColor = R.color.primary_text_color

                iconRes = R.drawable.ic_service_power
                iconEmergencyRes = R.drawable.ic_emergency_service_dark
            }
            else -> {
                backgroundRes = R.drawable.bg_work_service_water_hot
                accentColor = R.color.proposal_status_waiting
                primaryColor = R.color.primary_text_color

                iconRes = R.drawable.ic_service_water_cold
                iconEmergencyRes = R.drawable.ic_emergency_service_dark
            }
        }

        binding.flRoot.setBackgroundResource(backgroundRes)
        binding.ivServiceIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        binding.ivEmergencyService.setImageDrawable(ContextCompat.getDrawable(context, iconEmergencyRes))

        // The primary colour is shared by the emergency label, name, date and address, while the
        // accent colour only tints the detail icon; for "cold" both resolve to main_white.
        val color = ContextCompat.getColor(context, primaryColor)
        binding.tvEmergencyService.setTextColor(color)
        binding.tvServiceName.setTextColor(color)
        binding.tvServiceDate.setTextColor(color)
        tvAddress.color = color
        binding.ivShowServiceDetail.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, accentColor))

        binding.tvServiceDate.text = work.getFormattedDateRange()
        tvAddress.address = userAddress
    }
}
