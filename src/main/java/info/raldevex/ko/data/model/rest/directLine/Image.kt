/*
 * Image record with one required string and three optional ones, two of them read from snake_case
 * JSON keys. It is made Parcelable by writing and reading the four strings in one fixed order.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Image(
        val original: String,
        val preview: String? = null,
        @SerializedName("source_text")
        val sourceText: String? = null,
        @SerializedName("source_link")
        val sourceLink: String? = null
): Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. The !! on original throws
     * NullPointerException if the parcel holds null there.
     */
    constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(original)
        writeString(preview)
        writeString(sourceText)
        writeString(sourceLink)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<Image> {

            override fun createFromParcel(parcel: Parcel) = Image(parcel)

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
