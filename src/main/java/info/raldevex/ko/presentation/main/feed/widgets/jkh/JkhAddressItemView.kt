/*
 * Feed card that shows the status of one JkhAddress and opens the matching screen when tapped.
 * bind stores the address in jkhWidgetAddress. A when chain then picks the texts, button state,
 * background and icon from whether the address is null, available, confirmed and what money it
 * holds. The chosen drawables are applied at the end. The two click listeners set up in init read
 * the stored field at tap time, so they act on whatever bind last stored, and button taps also log
 * stat events.
 */
package info.raldevex.ko.presentation.main.feed.widgets.jkh

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.databinding.ItemMainWidgetJkhAddressBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

import java.util.Locale

class JkhAddressItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetJkhAddressBinding>(ItemMainWidgetJkhAddressBinding::class.java, context, attrs, defStyleAttr) {
    /**
     * The binding is fetched from ABaseView on every access rather than cached in this class.
     */
    private val binding get() = getViewBinding<ItemMainWidgetJkhAddressBinding>()


    /**
     * Holds the last address passed to bind and is null until one is bound; the click handlers
     * read it when tapped.
     */
    private var jkhWidgetAddress: JkhAddress? = null

    init {
        // Tap routing: with no address, opens the profile so one can be added; for an unconfirmed
        // address, starts the confirm flow; for a confirmed one, logs a stat event and opens the
        // root screen.
        binding.btnAction.setOnClickListener {
            if (jkhWidgetAddress == null) {
                StatHelper.logStat("Открытие профиля для добавления адреса с ленты")
                ProfileJkhActivity.show(it.context, true)
            } else {
                val address = jkhWidgetAddress!!
                if (!address.isConfirmAddress) {

                    // The stored confirmed address is reused only when its addressId equals this
                    // one; a stored address with another id falls through to the root screen in
                    // confirm mode.
                    val tmpAddress = TmpStorage.confirmedAddress
                    if (tmpAddress != null && tmpAddress.addressId == address.addressId) {
                        ConfirmAddressActivity.show(it.context, tmpAddress)
                    } else {
                        RootJkhScreenActivity.show(it.context, address, isConfirm = true)
                    }

                } else {
                    // This runs only for confirmed addresses, so the event text follows money:
                    // above zero gives the debt text, exactly zero the no-debt text, and null or
                    // negative falls to the address-info text.
                    val logTxt =
                            when {
                                address.isConfirmAddress && address.money != null && address.money!! > 0.0 -> "Открытие формы оплаты с долгом из ленты"
                                address.isConfirmAddress && address.money != null && address.money!! == 0.0 -> "Открытие формы оплаты без долга из ленты"
                                !address.isConfirmAddress -> "Открытие формы оплаты неподключенного адреса из ленты"
                                else -> "ЖКХ. Информация об адресе"
                            }
                    // The address attribute joins town, street, house and flat with spaces, and a
                    // null part is written as "null" by the string template.
                    StatHelper.logStat(
                            logTxt,
                            StatAttr().put(
                                    "ЖКХ - Адрес (город + улица + дом + квартира)",
                                    "${address.town} ${address.street} ${address.house} ${address.flat}"
                            )
                    )

                    RootJkhScreenActivity.show(it.context, address)
                }
            }
        }

        // A tap on the whole card opens the root screen without logging or confirm mode, and does
        // nothing while no address is bound.
        binding.flRoot.setOnClickListener {

            if (jkhWidgetAddress == null) {
                return@setOnClickListener
            }

            RootJkhScreenActivity.show(it.context, jkhWidgetAddress!!)
        }
    }

    fun bind(address: JkhAddress? = null) {
        // Skips all work when an equal address (by ==) is already stored, so bind(null) on a fresh
        // view returns at once and leaves the layout's own texts.
        if (jkhWidgetAddress == address) {
            return
        }
        jkhWidgetAddress = address

        val money = address?.money

        // A null flat adds nothing; flat 12 adds "кв. 12 ". With street Main and house 5 the full
        // address becomes "Main, 5 кв. 12 ".
        val flat = if (address?.flat == null) "" else "кв. ${address.flat} "
        val fullAddress = "${address?.street}, ${jkhWidgetAddress?.house} $flat"

        // Set back to bold on every bind because the unavailable branch switches the title to
        // normal.
        binding.tvTitleWidget.setTypeface(null, Typeface.BOLD)

        // These defaults are what the null-address branch ends up with, since that branch does not
        // set them.
        var iconId = R.drawable.ic_widget_jkh_status_need_address
        var backgroundId = R.drawable.bg_widget_jkh_address_not_found

        // Branch order decides precedence: availability is checked before confirmation, and
        // confirmation before money, so an unconfirmed address that owes money still shows the
        // confirm prompt.
        when {

            address == null -> {
                binding.ivIconTitle.text = "ЖКХ"
                binding.tvTitleWidget.text = "Добавьте адрес"
                binding.tvDescriptionWidget.text =
                        "Для того, чтобы пользоваться приложением, необходимо добавить адрес"

                binding.btnAction.text = "Добавить"
                binding.btnAction.setVisibility(true)
            }

            !address.isAvailable -> {

                backgroundId = R.drawable.bg_widget_jkh_address_not_found
                iconId = R.drawable.ic_widget_jkh_status_need_money

                binding.ivIconTitle.text =
                        context.getString(R.string.management_company_not_available)
                binding.tvTitleWidget.text =
                        context.getString(R.string.management_company_not_available_description)
                binding.tvDescriptionWidget.text = fullAddress
                binding.tvTitleWidget.setTypeface(null, Typeface.NORMAL)
                binding.tvTitleWidget.textSize = 16F

                binding.btnAction.setVisibility(false)
                binding.ivIcon.setVisibility(false)
            }

            !address.isConfirmAddress -> {
                backgroundId = R.drawable.bg_widget_jkh_address_not_found
                iconId = R.drawable.ic_widget_jkh_status_need_address

                binding.ivIconTitle.text = "ЖКХ"
                binding.tvTitleWidget.text =
                        context.getString(R.string.address_not_confirmed_header)
                binding.tvDescriptionWidget.text = fullAddress

                binding.btnAction.setVisibility(true)
                binding.btnAction.text = "Подтвердить"

                binding.ivIcon.setVisibility(true)
            }


            // Money only matters once the address is available and confirmed; exactly zero counts
            // as paid.
            money != null && money == 0.0 -> {
                backgroundId = R.drawable.bg_widget_jkh_paid_success
                iconId = R.drawable.ic_widget_jkh_status_ok


                binding.ivIconTitle.text = "ЖКХ"
                binding.tvTitleWidget.text = "Спасибо за своевременную оплату ЖКХ"
                binding.tvDescriptionWidget.text = fullAddress

                binding.btnAction.setVisibility(false)
            }

            money != null && money > 0.0 -> {

                // Splits the amount's text, rounded to two decimals, at the point. For example,
                // 1234.5 gives "-1234 руб. 50 коп.".
                val splitMoney = "%.2f".format(Locale.US, money).split(".")
                // An infinite amount formats as "Infinity" with no point; the return leaves the
                // background and icon from the previous bind.
                if (splitMoney.size < 2) {
                    return
                }

                backgroundId = R.drawable.bg_widget_jkh_need_pay
                iconId = R.drawable.ic_widget_jkh_status_need_money


                binding.ivIconTitle.text = "Долг"
                binding.tvTitleWidget.text = "-${splitMoney[0]} руб. ${splitMoney[1]} коп."
                binding.tvDescriptionWidget.text = fullAddress

                binding.btnAction.text = "Оплатить"
                binding.btnAction.setVisibility(true)
            }

            else -> {
                // Reached when money is null or negative: only the drawables change, so texts and
                // button keep whatever the previous bind set.
                backgroundId = R.drawable.bg_widget_jkh_paid_success
                iconId = R.drawable.ic_widget_jkh_status_need_money
            }
        }

        // Applied after the when chain so that one pair of calls serves every branch that does not
        // return early.
        binding.flRoot.setBackgroundResource(backgroundId)
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
    }
}
