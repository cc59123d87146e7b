/*
 * Filter category read by Gson and passed as a Parcelable, with two accepted JSON keys for the
 * title and two for the short name.
 */
package info.raldevex.ko.presentation.urban_objects

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Type(
    val id: Int,
    @SerializedName(value = "title", alternate = ["name"])
    var title: String = "",

    @SerializedName(value = "short_name", alternate = ["shortName"])
    var shortName: String? = null,

    var icon: String? = null,
) : Parcelable {
    /**
     * This flag is left out of the parcel and out of equals, so a restored Type always starts
     * unselected.
     */
    @IgnoredOnParcel
    var selected: Boolean = false
}
