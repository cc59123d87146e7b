/*
 * Parcelable commission bundle, built by UnPaymentData.toUnPaymentCommission, holding bank
 * percentage, minimum and maximum amounts, and payment methods.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnPaymentCommission(
    var procBankCommission: Float = 0f,
    var minCommission: Long = 0,
    var maxCommission: Long = 0,
    val unPaymentMethods: List<PaymentMethod> = emptyList()
) : Parcelable
