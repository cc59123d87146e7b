/*
 * Renders a feed widget with an address section and a counter section from a JkhMerge, and routes
 * taps to the matching screens. bind runs a fixed chain of state checks. Each check paints its
 * section through the view binding, may store the address or counter it matched in jkhAddress or
 * jkhCounter, and returns whether it matched. setCLickListener wires both sections to
 * onAddressClick and onCounterClick. Those handlers read the stored fields at tap time and log a
 * stat event before opening a screen.
 */
package info.raldevex.ko.presentation.main.feed.widgets.jkh

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhMerge
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.databinding.JkhJointWidgetBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class JkhMergeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<JkhJointWidgetBinding>(JkhJointWidgetBinding::class.java, context,
    attrs, defStyleAttr) {

    /**
     * Holds the last merge that was bound, so that rebinding an equal value can be skipped in
     * bind.
     */
    private var joint: JkhMerge? = null
    /**
     * Address that a tap on the address section acts on. It is set by whichever address check
     * matched, and a null value sends the tap to the add-address flow.
     */
    private var jkhAddress: JkhAddress? = null
    /**
     * Counter that a tap on the counter section opens. While it is null, the counter listener does
     * nothing.
     */
    private var jkhCounter: JkhWidgetCounter? = null

    private val binding: JkhJointWidgetBinding
        get() = viewBinding

    fun bind(joint: JkhMerge) {
        // Uses the type's equals, so an equal merge returns before any painting or listener
        // change.
        if (this.joint == joint) {
            return
        } else {
            this.joint = joint
        }

        // Each check returns true once it has painted, and bind stops at the first match. In this
        // state no listeners are set by this call.
        if (allAddressNotConnected(joint)) return
        // Reached only when at least one address is available. This state wires taps so the user
        // can confirm an address.
        if (allAddressNotConfirm(joint)) {
            setCLickListener()
            return
        }
        // The || chain short-circuits, which ranks the counter states as missing list, warning,
        // need to send, wrong month, then ok. Only the first match paints. For example, a list
        // with one warning counter and one ok counter shows the warning state.
        if (allCountersNotConnected(joint) || counterIsWarning(joint) || counterIsNeedSend(
                joint) || counterIsWrongMonth(joint) || counterIsOk(joint)) {
            setCLickListener()
            // Debt is checked before paid, so one visible indebted address outweighs any paid
            // ones. Address status is evaluated only when some counter state matched above.
            if (addressHaveDebt(joint) || addressIsPaid(joint)) return
        }
        // Reached when no counter state matched, or when neither debt nor paid matched. It paints
        // the add-address prompt only if both lists are null.
        if (addressNotAvailable(joint)) return
    }

    private fun setCLickListener() {
        // The lambda reads jkhAddress at tap time, not when it is created, so a later write by a
        // check is picked up without rewiring.
        val clickAddressListener = OnClickListener { onAddressClick(jkhAddress) }
        binding.flAddressRoot.setOnClickListener(clickAddressListener)
        binding.btnActionAddress.setOnClickListener(clickAddressListener)
        // Reads jkhCounter at tap time, like the address listener.
        val clickCounterListener = OnClickListener { jkhCounter?.let { onCounterClick(it) } }
        binding.flCountersRoot.setOnClickListener(clickCounterListener)
        binding.btnActionCounter.setOnClickListener(clickCounterListener)
    }

    private fun onAddressClick(address: JkhAddress?) {
        // A null address reaches here when no check stored one, for example after an empty address
        // list in allAddressNotConnected.
        if (address == null) {
            //Стат события
            StatHelper.logStat(
                "Открытие профиля для добавления адреса с ленты")
            ProfileJkhActivity.show(context, true)
            return
        }
        // An unconfirmed address goes to confirmation first, and no stat event is logged on this
        // path.
        if (!address.isConfirmAddress) {
            ConfirmAddressActivity.show(context, address)
            return
        }
        //Стат события
        val statNameAddressClick = when {
            address.money?.let { it > 0 } == true -> "Открытие формы оплаты с долгом из ленты"

            address.money == 0.0 -> "Открытие формы оплаты без долга из ленты"

            else -> {
                "ЖКХ. Информация об адресе"
            }
        }
        // Joins town, street, house and flat with single spaces into one attribute value.
        val statAttr = StatAttr().put(
            "ЖКХ - Адрес (город + улица + дом + квартира)",
            "${address.town} ${address.street} ${address.house} ${address.flat}")
        StatHelper.logStat(statNameAddressClick, statAttr)
        // All three labels lead to the same root screen; only the logged name differs.
        RootJkhScreenActivity.show(context, address)
    }

    private fun onCounterClick(jkhWidgetCounters: JkhWidgetCounter) {
        //Стат события
        StatHelper.logStat("Открытие формы передачи счетчиков",
            StatAttr().put("Адрес", jkhWidgetCounters.address))
        // Passes the whole counter object that the counter checks stored.
        RootJkhScreenActivity.showCounters(context, jkhWidgetCounters)
    }


    private fun addressHaveDebt(jkhJoint: JkhMerge): Boolean {
        // Finds the first address with a positive balance that is not hidden. A null balance
        // counts as zero, so it is never treated as debt.
        jkhJoint.jkhAddresses?.let { jkhAddresses ->
            jkhAddresses.find { (it.money ?: 0.0) > 0 && !it.isHidden }?.let {
                jkhAddress = it
                binding.run {
                    flAddressRoot.setBackgroundResource(
                        R.drawable.bg_widget_jkh_need_pay)
                    ivIconAddress.setImageResource(
                        R.drawable.ic_widget_jkh_status_need_money)
                    ivAddressTitle.text = "Долг"
                    tvAddressDescription.setText(context.getString(R.string.address_have_debt))
                    btnActionAddress.text = "Оплатить"
                    btnActionAddress.setVisibility(true)
                }
                return true
            }
        }
        return false
    }

    private fun addressIsPaid(jkhJoint: JkhMerge): Boolean {
        // Unlike the debt check, hidden addresses are not skipped and a null balance counts as
        // 0.0. As a result, an address with no balance data is shown as paid.
        jkhJoint.jkhAddresses?.let { jkhAddresses ->
            jkhAddresses.find { (it.money ?: 0.0) == 0.0 }?.let {
                jkhAddress = it
                binding.run {
                    flAddressRoot.setBackgroundResource(R.drawable.bg_widget_jkh_paid_success)
                    ivIconAddress.setImageResource(R.drawable.ic_widget_jkh_status_ok)
                    ivAddressTitle.text = "ЖКХ"
                    tvAddressDescription.setText(
                        context.getString(R.string.thahks_for_address_paid))
                    btnActionAddress.text = "Перейти"
                    btnActionAddress.setVisibility(true)
                }
                return true
            }
        }
        return false
    }

    /**
     * Matches when every address is unavailable. An empty list also matches because both sizes are
     * 0, and jkhAddress then becomes null.
     */
    private fun allAddressNotConnected(jkhJoint: JkhMerge): Boolean {
        //Адреса
        jkhJoint.jkhAddresses?.let { jkhAddresses ->
            val notAvailableAddress = jkhAddresses.filter { !it.isAvailable }
            if (jkhAddresses.size == notAvailableAddress.size) {
                jkhAddress = notAvailableAddress.firstOrNull()
                binding.run {
                    // Hides the counter section, and the address button is hidden below, so this
                    // state offers no action.
                    flCountersRoot.visible(false)

                    flAddressRoot.setBackgroundResource(
                        R.drawable.bg_widget_jkh_address_not_found)
                    ivIconAddress.setVisibility(false)
                    ivAddressTitle.text = context.getString(
                        R.string.management_company_not_available)
                    tvAddressDescription.setText(
                        context.getString(
                            R.string.management_company_not_available_description))
                    btnActionAddress.setVisibility(false)
                }
                return true
            }

        }
        return false
    }

    /**
     * Matches when the list is non-null and no address is confirmed. A null list gives null ==
     * true, which is false. An empty list would also match, but allAddressNotConnected catches it
     * first.
     */
    private fun allAddressNotConfirm(jkhJoint: JkhMerge): Boolean {
        //Адреса
        if (jkhJoint.jkhAddresses?.all { !it.isConfirmAddress } == true) {
            // Since every address is unconfirmed, find returns the first one in the list.
            jkhAddress = jkhJoint.jkhAddresses.find { !it.isConfirmAddress }
            binding.run {
                flCountersRoot.visible(false)
                flAddressRoot.setBackgroundResource(
                    R.drawable.bg_widget_jkh_address_not_found)
                ivIconAddress.setImageResource(
                    R.drawable.ic_widget_jkh_status_need_address)
                ivAddressTitle.text = "ЖКХ"
                tvAddressDescription.setText(
                    context.getString(R.string.address_not_confirmed_header))
                btnActionAddress.setVisibility(true)
                btnActionAddress.text = "Подтвердить"
            }
            return true
        }
        return false
    }

    /**
     * Matches only when both lists are null; a non-null empty list does not count.
     */
    private fun addressNotAvailable(jkhJoint: JkhMerge): Boolean {
        //Адреса
        if (jkhJoint.jkhAddresses == null && jkhJoint.jkhCounters == null) {
            binding.run {
                flCountersRoot.visible(false)
                flAddressRoot.setBackgroundResource(
                    R.drawable.bg_widget_jkh_address_not_found)
                ivIconAddress.setImageResource(
                    R.drawable.ic_widget_jkh_status_need_address)
                ivAddressTitle.text = "ЖКХ"
                tvAddressDescription.setText(context.getString(R.string.add_address))
                binding.btnActionAddress.setText("Добавить")
                btnActionAddress.setVisibility(true)
            }
            return true
        }
        return false
    }


    private fun allCountersNotConnected(jkhJoint: JkhMerge): Boolean {
        // Only a null list counts as not connected. An empty list falls through to the other
        // counter checks, and all of them then fail.
        if (jkhJoint.jkhCounters == null) {
            binding.run {
                flCountersRoot.setBackgroundResource(R.drawable.bg_widget_jkh_address_not_found)
                ivIconCounter.setVisibility(false)
                ivCounterTitle.text = context.getString(R.string.UK_not_connect)
                ivCounterTitle.textSize = 16F
                tvCounterDescription.text = context.getString(R.string.counters_not_connect)
                btnActionCounter.setVisibility(false)
            }
            return true
        }
        return false
    }

    /**
     * Takes the first counter flagged as a warning, so with several flagged counters a tap opens
     * the earliest in list order.
     */
    private fun counterIsWarning(jkhJoint: JkhMerge): Boolean {
        jkhJoint.jkhCounters?.let { jkhCounters ->
            jkhCounters.find { it.isWarning }?.let {
                jkhCounter = it
                binding.run {
                    flCountersRoot.setBackgroundResource(R.drawable.bg_widget_jkh_address_not_found)
                    ivIconCounter.setImageResource(R.drawable.ic_warning_counter)
                    ivCounterTitle.text = "Показания счетчиков"
                    tvCounterDescription.setText("Требуется проверка!")
                    btnActionCounter.setVisibility(true)
                    btnActionCounter.text = "Проверить"
                }
                return true
            }

        }
        return false
    }

    /**
     * Follows the same pattern as the warning check, choosing the first counter whose isNeedSend()
     * returns true.
     */
    private fun counterIsNeedSend(jkhJoint: JkhMerge): Boolean {
        jkhJoint.jkhCounters?.let { jkhCounters ->
            jkhCounters.find { it.isNeedSend() }?.let {
                jkhCounter = it
                binding.run {
                    flCountersRoot.setBackgroundResource(R.drawable.bg_widget_jkh_need_pay)
                    ivIconCounter.setImageResource(R.drawable.ic_widget_jkh_counter)
                    ivCounterTitle.text = "Показания счетчиков"
                    tvCounterDescription.setText(
                        context.getString(R.string.counters_not_send_current_month))
                    btnActionCounter.setVisibility(true)
                    btnActionCounter.text = "Передать"
                }
                return true
            }

        }
        return false
    }

    /**
     * Follows the same pattern, choosing the first counter marked as wrong month, and offers the
     * same send action as the need-to-send state.
     */
    private fun counterIsWrongMonth(jkhJoint: JkhMerge): Boolean {
        jkhJoint.jkhCounters?.let { jkhCounters ->
            jkhCounters.find { it.isWrongMonth }?.let {
                jkhCounter = it
                binding.run {
                    flCountersRoot.setBackgroundResource(R.drawable.bg_widget_jkh_address_not_found)
                    ivIconCounter.setImageResource(R.drawable.ic_widget_jkh_counter)
                    ivCounterTitle.text = "Показания счетчиков"
                    tvCounterDescription.setText(
                        context.getString(R.string.not_all_counters_send))
                    btnActionCounter.setVisibility(true)
                    btnActionCounter.text = "Передать"
                }
                return true
            }

        }
        return false
    }

    /**
     * Hides the action button, but the counter root stays tappable because setCLickListener also
     * wires flCountersRoot.
     */
    private fun counterIsOk(jkhJoint: JkhMerge): Boolean {
        jkhJoint.jkhCounters?.let { jkhCounters ->
            jkhCounters.find { it.isOk }?.let {
                jkhCounter = it
                binding.run {
                    flCountersRoot.setBackgroundResource(R.drawable.bg_widget_jkh_paid_success)
                    ivIconCounter.setImageResource(R.drawable.ic_widget_jkh_status_ok)
                    ivCounterTitle.text = "Показания счетчиков"
                    tvCounterDescription.setText(
                        context.getString(R.string.thahks_for_counters_send))
                    btnActionCounter.setVisibility(false)
                }
                return true
            }

        }
        return false
    }

}
