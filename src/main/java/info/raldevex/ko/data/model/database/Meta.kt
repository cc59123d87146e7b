/*
 * Holds an optional key/value string pair that Android can pass through a Parcel, with
 * writeToParcel and CREATOR handling the two directions.
 */
package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable

data class Meta(
        val key: String? = null,
        val value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            // Fields are read back in the order writeToParcel wrote them, so reordering either
            // side swaps key and value.
            override fun createFromParcel(source: Parcel) = Meta(
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Meta>(size)
        }
    }
}
