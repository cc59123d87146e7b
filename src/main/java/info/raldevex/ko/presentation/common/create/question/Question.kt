/*
 * An immutable title and message pair that Android can pass through a Parcel, written and read
 * back in the same field order.
 */
package info.raldevex.ko.presentation.common.create.question

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val title: String,
    val message: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                // readString() gives null for a null entry, so !! throws unless both fields were
                // written non-null.
                return Question(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

}
