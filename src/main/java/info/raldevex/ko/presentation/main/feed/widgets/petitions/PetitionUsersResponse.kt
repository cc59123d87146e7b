/*
 * Holds one page of voters for a petition, with the last-page flag, page number and counts, and
 * carries it between Android components as a Parcel. The private Parcel constructor reads the
 * fields in the same order that writeToParcel writes them. The CREATOR companion rebuilds the
 * object, including when PetitionsWidgetModel reads its nested voter list.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions

import android.os.Parcel
import android.os.Parcelable

/**
 * Список проголосовавших пользователей
 */
data class PetitionUsersResponse(
    var isLast: Boolean,
    var currentPage: Int,
    var count: Int,
    var total: Int,
    var data: List<User>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val tempData = ArrayList<User>(size)
            for (i in 0 until size) {
                tempData.add(User.CREATOR.createFromParcel(parcel))
            }
            tempData
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLast) 1 else 0)
        dest.writeInt(currentPage)
        dest.writeInt(count)
        dest.writeInt(total)

        // This mirrors the flag, size, items layout the constructor expects; reordering it on one
        // side only shifts every later read.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            for (user in data!!) {
                user.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetitionUsersResponse> {
        override fun createFromParcel(parcel: Parcel): PetitionUsersResponse {
            return PetitionUsersResponse(parcel)
        }

        override fun newArray(size: Int): Array<PetitionUsersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
