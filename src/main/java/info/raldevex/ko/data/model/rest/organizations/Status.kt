/*
 * Holds a status with an id and optional short name and title, and parcels it as int then two
 * strings. Gson fills the fields from JSON, and isOnline tells whether the short name is the
 * online status.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
        val id: Int,
        @SerializedName("short_name")
        val shortName: String? = null,
        @SerializedName(value = "title", alternate = arrayOf("name"))
        val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                return Status(parcel.readInt(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isOnline(): Boolean {
        // The comparison ignores case, so "ONLINE" counts as online, and a null shortName gives
        // false.
        return shortName.equals("online", true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(shortName)
        dest.writeString(title)
    }

}
