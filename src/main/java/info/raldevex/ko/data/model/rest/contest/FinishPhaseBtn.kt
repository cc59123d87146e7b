/*
 * Holds a button's title and link and parcels them as two strings, written and read in the same
 * order.
 */
package info.raldevex.ko.data.model.rest.contest

import android.os.Parcel
import android.os.Parcelable

data class FinishPhaseBtn(
    val title: String?,
    val link: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null and readString returns it, so neither field needs the
            // presence flag used for the nullable numbers in the contest phase classes.
            writeString(title)
            writeString(link)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


      companion object CREATOR : Parcelable.Creator<FinishPhaseBtn> {
          override fun createFromParcel(parcel: Parcel): FinishPhaseBtn {
              return FinishPhaseBtn(
                  parcel.readString(),
                  parcel.readString()
              )
          }

          override fun newArray(size: Int): Array<FinishPhaseBtn?> {
              return arrayOfNulls(size)
          }
      }
}
