/*
 * Holds the original, preview and social strings of an image on a comment and parcels them as
 * three nullable strings. createFromParcel reads them back in the same order writeToParcel writes
 * them.
 */
package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable

data class CommentAttachment(
    var original: String? = null,
    var preview: String? = null,
    var social: String? = null,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<CommentAttachment> {
        override fun createFromParcel(parcel: Parcel): CommentAttachment {
            return CommentAttachment(
                original = parcel.readString(),
                preview = parcel.readString(),
                social = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentAttachment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order without changing createFromParcel swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(preview)
        parcel.writeString(social)
    }
}
