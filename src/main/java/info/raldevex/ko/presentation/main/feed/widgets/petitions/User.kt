/*
 * Petition voter model that Gson fills from JSON under either key spelling, and that can be passed
 * between Android components as a Parcelable.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user who voted for a petition: the name and avatar shown in the list of voters.
 */
data class User(
    val id: Long = 0,
    @SerializedName(value = "lastName", alternate = ["last_name"])
    val lastName: String? = null,
    @SerializedName(value = "firstName", alternate = ["first_name"])
    val firstName: String? = null,
    val avatar: String? = null,
) : Parcelable {

    /**
     * Fields are written in constructor order. createFromParcel must read them back in exactly
     * this order, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(avatar)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Null strings written above come back as null, which matches the nullable properties.
         */
        override fun createFromParcel(parcel: Parcel) =
            User(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
