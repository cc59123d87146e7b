/*
 * Describes a proposal's author as Gson parses it and as Android passes it between components in a
 * Parcel. Each name field accepts a snake_case key or an alternate one, and userName folds
 * whichever name parts exist into one display string.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProposalAuthor (var id: Long,
                      @field:SerializedName(value = "full_name", alternate = ["name"])
                      var fullName: String? = null,
                      @field:SerializedName(value = "first_name", alternate = ["firstName"])
                      var firstName: String? = null,
                      @field:SerializedName(value = "last_name", alternate = ["lastName"])
                      var lastName: String? = null,
                      @SerializedName("avatar") var avatarUrl: String? = null,
                      var itsMe: Boolean = false): Parcelable {

    /**
     * Prefers a non-empty fullName; otherwise it joins first and last name with a space, so
     * firstName "Ann" with lastName null gives "Ann " with a trailing space, and both empty give
     * the fixed fallback string.
     */
    val userName: String
        get() = when {
            fullName.isNullOrEmpty() -> {
                if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty())
                    "Неизвестный"
                else
                    (firstName ?: "") + " " + (lastName ?: "")
            }
            else -> fullName!!
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fullName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
        // itsMe travels as an int, 1 for true, and CREATOR turns any nonzero value back into true.
        dest.writeInt(if (itsMe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProposalAuthor> {
            override fun createFromParcel(parcel: Parcel): ProposalAuthor {
                return ProposalAuthor(parcel.readLong(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ProposalAuthor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
