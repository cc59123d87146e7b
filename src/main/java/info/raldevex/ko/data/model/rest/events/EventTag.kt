/*
 * Describes one event tag whose selection flag Gson fills from either is_favourites or selected,
 * and which onSelected can set to true. It is Parcelable, writing id, name, isInteresting and then
 * selected as 1 or 0, and reading them back in that order.
 */
package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventTag(
        val id: Int,
        val name: String? = null,
        @SerializedName("is_interesting") val isInteresting: Int = 0,
        @SerializedName(value = "is_favourites", alternate = ["selected"]) var selected: Boolean = false) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0) {
    }

    /**
     * This method only sets selected to true and never clears it.
     */
    fun onSelected() {
        selected = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(isInteresting)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventTag> {
        override fun createFromParcel(parcel: Parcel): EventTag {
            return EventTag(parcel)
        }

        override fun newArray(size: Int): Array<EventTag?> {
            return arrayOfNulls(size)
        }
    }
}
