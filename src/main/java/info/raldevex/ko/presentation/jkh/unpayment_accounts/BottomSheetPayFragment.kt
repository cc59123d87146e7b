/*
 * Shows a bottom sheet where the user picks one payment method from server-supplied variants and
 * confirms it, handing the chosen type to the caller. show builds the arguments, which hold the
 * variants and a random key into a companion-level map that holds the onPay callback, because a
 * lambda cannot go into the Bundle. onViewCreated reads the variants, sets up each method card and
 * wires the Pay button to find the callback by key, save the choice and dismiss. Checking one card
 * unchecks the others, and payType reads the current choice. onDestroy drops the map entry unless
 * the activity is only changing configuration.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.rest.jkh.PaymentVariants
import info.raldevex.ko.databinding.BottomSheetPayFragmentBinding
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import kotlin.jvm.JvmStatic

import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible

class BottomSheetPayFragment : BottomSheetDialogFragment() {

    companion object {

        private const val ARG_PAY = "ARG_PAY"
        private const val ARG_PAYMENT_VARIANTS = "PAYMENT_VARIANTS"
        private const val ARG_CHOSEN_PAYTYPE = "ARG_CHOSEN_PAYTYPE"
        /**
         * Process-wide map from a random key to an onPay callback: buildArgs adds the entry and
         * onDestroy removes it, so a recreated sheet finds its callback through the key in its
         * arguments.
         */
        private val actions = mutableMapOf<String, (PayType) -> Unit>()

        @JvmStatic
        fun show(
            manager: FragmentManager,
            paymentVariants: PaymentVariants,
            onCancel: () -> Unit,
            onPay: (payType: PayType) -> Unit
        ) {
            BottomSheetPayFragment().apply {
                arguments = buildArgs(paymentVariants, onPay)
                // onCancel is not in the arguments, so a sheet recreated by the system keeps the
                // empty default and does nothing on cancel.
                this.onCancel = onCancel
            }
                .show(manager, "BottomSheetPay")
        }
    }

    private var _binding: BottomSheetPayFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var paymentVariants: PaymentVariants? = null
    private var onCancel: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetPayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without variants, paymentVariants stays null, and every card except SberPay is hidden.
        arguments?.getParcelable<PaymentVariants>(ARG_PAYMENT_VARIANTS)
            ?.let { paymentVariants = it }

        binding.ptvSbp.initPaymentVariantCards(PayType.SBP)
        binding.ptvSber.initPaymentVariantCards(PayType.SBERPAY)
        binding.ptvCard.initPaymentVariantCards(PayType.DEFAULT)

        // With the remote flag off, the GIS card is hidden and never set up, so it gets no check
        // listener.
        if (FbRemoteCfg.isUseGisJkhPayment) {
            binding.ptvGisJKH.initPaymentVariantCards(PayType.GIS)
        } else {
            binding.ptvGisJKH.visible(false)
        }

        binding.btnPay.setOnClickListener {
            // Without arguments the click does nothing, not even dismiss.
            val arguments = arguments ?: return@setOnClickListener

            // If the key's entry is already gone, no callback runs, but the choice is still saved
            // and the sheet still closes.
            arguments.getString(ARG_PAY)?.let { key ->
                actions[key]?.invoke(payType)

                App.storage.put(ARG_CHOSEN_PAYTYPE, payType.name).apply()

                // For GIS, the card's subLink, if present, is opened in addition to the callback.
                if (payType == PayType.GIS) {
                    binding.ptvGisJKH.subLink?.let { link ->
                        Tools.openUrl(view.context, link)
                    }
                }
            }

            dismiss()
        }

        // Reveals the other methods, selects SBP and hides this button, so it works only once.
        binding.btnOtherPayType.setOnClickListener {
            binding.llOtherType.visible()
            binding.ptvSbp.isChecked = true
            it.gone()
        }
    }

    /**
     * Shows SberPay only when the Sberbank Online app is installed, whatever the server sent.
     * Every other card is shown only when a variant's payType equals the type's methodId, and that
     * variant supplies the card's commission and total.
     */
    private fun PaymentTypeView.initPaymentVariantCards(payType: PayType) {
        val payTypeInfo = paymentVariants
            ?.variants
            ?.find { it.payType == payType.methodId }

        if (payType == PayType.SBERPAY) {
            visible(SberbankOnlineManager().isSberbankOnlineInstalled(requireContext()))
        } else {
            visible(payTypeInfo != null)
        }

        // set default selection item
        if ("SBP".isNotBlank() && payType.name == "SBP") {
            // A visible SBP card becomes the default: it is checked, Pay is enabled, the sheet
            // expands and an automatic change is logged.
            if (this.visibility == View.VISIBLE) {
                this.isChecked = true
                binding.btnPay.isEnabled = true
                (dialog as BottomSheetDialog)
                    .behavior
                    .state = BottomSheetBehavior.STATE_EXPANDED

                StatHelper.logStat(
                    "ЖКХ. Смена типа оплаты (М)",
                    StatAttr()
                        .put("триггер", "авто")
                        .put("способ оплаты", payType.metricsName)
                )
            }
        }

        payTypeInfo?.let {
            this.sumCommission = payTypeInfo.comission.toString()
            // The total is truncated to two decimals from its string form, so "123.456" becomes
            // "123.45" and "100" becomes "100.00".
            this.sumTotal = BigDecimal(payTypeInfo.totalSumm.toString())
                .setScale(2, RoundingMode.DOWN)
                .toString()
        }

        this.checkListener = object : PaymentTypeView.CheckListener {
            override fun onCheck(isChecked: Boolean) {
                // While the other methods are shown, SBP's sum and check colors are reset on every
                // check change, whichever card changed.
                if (binding.llOtherType.isVisible) {
                    binding.ptvSbp.apply {
                        setSummColor(true)
                        setCheckedColor(true)
                    }
                }
                // Unchecking the other three cards keeps at most one card checked.
                if (isChecked) {
                    if (payType != PayType.SBP) binding.ptvSbp.isChecked = false
                    if (payType != PayType.SBERPAY) binding.ptvSber.isChecked = false
                    if (payType != PayType.DEFAULT) binding.ptvCard.isChecked = false
                    if (payType != PayType.GIS) binding.ptvGisJKH.isChecked = false

                    binding.btnPay.isEnabled = true

                    (dialog as BottomSheetDialog)
                        .behavior
                        .state = BottomSheetBehavior.STATE_EXPANDED

                    StatHelper.logStat(
                        "ЖКХ. Смена типа оплаты (М)",
                        StatAttr()
                            .put("триггер", "вручную")
                            .put("способ оплаты", payType.metricsName)
                    )
                } else {
                    // Pay is disabled whenever a card reports being unchecked.
                    binding.btnPay.isEnabled = false
                }
            }
        }
    }

    /**
     * Checks the cards in the order SBP, SberPay, GIS. If none of them is checked, it yields
     * DEFAULT, even when no card is checked at all.
     */
    private val payType: PayType
        get() {
            return when {
                binding.ptvSbp.isChecked -> PayType.SBP
                binding.ptvSber.isChecked -> PayType.SBERPAY
                binding.ptvGisJKH.isChecked -> PayType.GIS
                else -> PayType.DEFAULT
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is kept across a configuration change so the recreated sheet can find it.
        if (activity?.isChangingConfigurations != true) {
            // Removing the entry keeps the map from growing by one callback per shown sheet.
            arguments?.getString(ARG_PAY)?.let { actions.remove(it) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel.invoke()
    }

    /**
     * Each call creates a fresh UUID key and registers onPay under it, so calling it twice leaves
     * two entries in the map.
     */
    internal fun buildArgs(
        paymentVariants: PaymentVariants,
        onPay: (payType: PayType) -> Unit,
    ): Bundle = Bundle().apply {
        val payAction = UUID.randomUUID().toString()
        putString(ARG_PAY, payAction)
        actions[payAction] = onPay
        putParcelable(ARG_PAYMENT_VARIANTS, paymentVariants)
    }
}
