/*
 * Holds a person's profile data from JSON, with profileId mapped to id, plus a display-name
 * helper. It is Parcelable, and all six fields are written and read in the same order.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Deprecated("Уже есть модель в пакете info.raldevex.ko.data.model.database")
data class Author(

    @SerializedName("profileId")
    val id: Int,

    val lastName: String?,

    val firstName: String?,

    val fullName: String?,

    val avatar: String?,

    val city: String?

): Parcelable {
    /**
     * Returns lastName when it is non-null and non-empty, otherwise firstName, otherwise a fixed
     * placeholder string. For example, a null lastName and firstName "Ann" gives "Ann", and two
     * empty names give the placeholder. fullName is never consulted.
     */
    fun getNick(): String {
        val nick = lastName ?: ""

        return when {
            nick.isEmpty() -> {
                firstName ?: ""
            }
            else -> nick
        }.run {
            when {
                isEmpty() -> {
                    "Неизвестный"
                }
                else -> this
            }
        }
    }

    /**
     * Every string field may come back null here, matching the nullable properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(lastName)
            writeString(firstName)
            writeString(fullName)
            writeString(avatar)
            writeString(city)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
