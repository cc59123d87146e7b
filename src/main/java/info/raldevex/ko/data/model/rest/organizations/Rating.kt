/*
 * Holds a rating value together with question and answered counts, and lets it cross Android
 * process or bundle boundaries as a Parcelable by writing the three fields in a fixed order.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable

data class Rating(
        val value: Float,
        val questions: Int,
        val answered: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel): Rating {
                // The reads must stay in the same order as writeToParcel (float, then two ints),
                // or the two counts come back swapped or misread.
                return Rating(parcel.readFloat(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(value)
        dest.writeInt(questions)
        dest.writeInt(answered)
    }
}
