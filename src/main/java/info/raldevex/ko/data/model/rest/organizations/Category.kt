/*
 * Organization category that Gson fills from either a "title" or a "name" key and that moves
 * between Android components as a Parcelable.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(

        val id: Int,

        @SerializedName(value = "title", alternate = ["name"])
        var title: String = "",

        var icon: String? = null

) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and a category rebuilt from a parcel starts unselected.
     */
    var selected: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }

    /**
     * Reads id, title and icon in the order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            title = parcel.readString()!!,
            icon = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(title)
        writeString(icon)
    }

}
