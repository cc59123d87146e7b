/*
 * Parcelable pay type with its total sum and commission, generated by Parcelize.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentVariant(
    val payType: Int,
    val totalSumm: Float,
    val comission: Float
) : Parcelable
