/*
 * Parcelable display entry for a bank: title, icon bitmap, package name and availability.
 */
package soft.eac.fastpay

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SbpBank(
    var title: String,
    var icon: Bitmap,
    var packageName: String,
    val isAvailable: Boolean
) : Parcelable
