/*
 * Carries contest data from JSON, namely an image link, a web view route, share info, an
 * onboarding model and a guarantee flag, and moves it through a Parcel. Each nullable nested
 * object is written as a 0 or 1 flag, followed by its own parceled form when the flag is 1. The
 * creator reads the same sequence in the same order, so a change to one side must be mirrored in
 * the other.
 */
package info.raldevex.ko.data.model.rest.contest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.domain.common.OnboardModel
import kotlinx.parcelize.parcelableCreator

data class Contest(
        @SerializedName("images_url") val imageLink: String? = null,
        @SerializedName("image_link") val webViewRoute: String? = null,
        @SerializedName("share_info") val shareInfo: ShareInfo? = null,
        @SerializedName("onboard") val contestOnboard: OnboardModel? = null,
        @SerializedName("is_guarantee") val isGuaranteePrizes: Boolean = false

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageLink)
            writeString(webViewRoute)
            // Flag 0 means null, and the reader checks it before calling the nested creator.
            if (shareInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shareInfo.writeToParcel(parcel, flags)
            }

            if (contestOnboard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contestOnboard.writeToParcel(parcel, flags)
            }
            // The Boolean is stored as an int, 1 for true; the reader treats any nonzero value as
            // true.
            writeInt(if (isGuaranteePrizes) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest {
            // ShareInfo is rebuilt through kotlinx.parcelize's parcelableCreator lookup, while
            // OnboardModel uses its explicit CREATOR.
            return Contest(parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ShareInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OnboardModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }
}
