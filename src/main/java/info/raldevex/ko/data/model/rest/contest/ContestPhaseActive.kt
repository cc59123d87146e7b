/*
 * Holds an active contest phase that Gson fills from the SerializedName keys, and carries it
 * between Android components as a hand-written Parcelable. writeToParcel writes the fields in
 * declaration order and puts an int flag before each nullable non-string field.
 * CREATOR.createFromParcel reads the same sequence back, so the two methods must change together.
 */
package info.raldevex.ko.data.model.rest.contest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ContestPhaseActive(
    val period: String?,
    val title: String?,
    @SerializedName("rating_place") val ratingPlace: Int?,
    @SerializedName("friends_invited") val friendsInvited: Int?,
    @SerializedName("call_to_action") val callToAction: String?,
    val progress: Float?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("link") val webViewRoute: String?,
    @SerializedName("share_info") val shareInfo: info.raldevex.ko.data.model.database.ShareInfo?,
    @SerializedName("progress_color") val progressColor: ProgressColor?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(period)
            writeString(title)
            // A flag of 1 comes before the value, while 0 stands alone. For example, ratingPlace 5
            // writes 1 then 5, and null writes only 0. The let block yields Unit, which is
            // non-null, so run fires only when the field is null.
            ratingPlace?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }

            friendsInvited?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }

            writeString(callToAction)
            progress?.let {
                writeInt(1)
                writeFloat(it)
            } ?: kotlin.run { writeInt(0) }
            writeString(buttonText)
            writeString(webViewRoute)
            shareInfo?.let {
                writeInt(1)
                // ShareInfo writes its own fields inline after the flag, and the reader restores
                // them through parcelableCreator.
                shareInfo.writeToParcel(dest, flags)
            } ?: kotlin.run { writeInt(0) }
            progressColor?.let {
                writeInt(1)
                // Stored by name so that createFromParcel can rebuild it with
                // ProgressColor.valueOf.
                writeString(it.name)
            } ?: kotlin.run { writeInt(0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ContestPhaseActive> {
        override fun createFromParcel(parcel: Parcel): ContestPhaseActive {
            with(parcel) {
                // Arguments are evaluated left to right, so each read takes from the parcel in the
                // order writeToParcel wrote it. A flag of 0 skips the read of the value.
                return ContestPhaseActive(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readFloat(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<info.raldevex.ko.data.model.database.ShareInfo>().createFromParcel(parcel),
                    if (readInt() == 0) null else ProgressColor.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<ContestPhaseActive?> {
            return arrayOfNulls(size)
        }
    }
}
