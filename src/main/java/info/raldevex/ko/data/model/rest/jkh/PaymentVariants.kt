/*
 * Parcelable wrapper carrying a list of payment variants between components.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentVariants(
    val variants: List<PaymentVariant>
) : Parcelable
