/*
 * Holds a contest page link and optional share info, and writes its own parcel form: a presence
 * flag, then share info if present, then the link.
 */
package info.raldevex.ko.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.ShareInfo
import kotlinx.parcelize.parcelableCreator

data class ContestWebViewInfo(
    @SerializedName("share_info") val shareInfo: ShareInfo?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether share info follows, so a null value can be told apart on
        // reading.
        if (shareInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            shareInfo.writeToParcel(dest, flags)
        }
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<ContestWebViewInfo> {
        override fun createFromParcel(parcel: Parcel): ContestWebViewInfo {
            // Reads in write order: the flag, then share info only when the flag is non-zero, then
            // the link.
            return ContestWebViewInfo(parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ShareInfo>().createFromParcel(parcel) }, parcel.readString())
        }

        override fun newArray(size: Int): Array<ContestWebViewInfo?> {
            return arrayOfNulls(size)
        }
    }


}
