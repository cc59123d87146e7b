/*
 * Describes a finished contest phase that Gson fills from the SerializedName keys, and flattens it
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel share a fixed field order.
 * The nullable Int, ShareInfo and button fields each get a 1/0 presence flag, while the non-null
 * Booleans and friendsCount are written directly. The nested ShareInfo and FinishPhaseBtn objects
 * write themselves inline at their place in the stream.
 */
package info.raldevex.ko.data.model.rest.contest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ContestPhaseFinished(
    val phase: String?,
    @SerializedName("title_date") val titleDate: String?,
    @SerializedName("next_phase_date") val nextPhaseDate: String?,
    @SerializedName("rating_place") val ratingPlace: Int?,
    @SerializedName("is_top") val isTop: Boolean = false,
    val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("friends_count") val friendsCount: Int = 0,
    @SerializedName("link") val webViewRoute: String?,
    @SerializedName("share_info") val shareInfo: info.raldevex.ko.data.model.database.ShareInfo?,
    @SerializedName("button") val btnGetPrize: FinishPhaseBtn?,
    @SerializedName("show_winner_cup") val showWinnerCup: Boolean
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(phase)
            writeString(titleDate)
            writeString(nextPhaseDate)
            ratingPlace?.let {
                writeInt(1)
                writeInt(it)
            } ?: kotlin.run { writeInt(0) }

            // Booleans are stored as ints, 1 for true and 0 for false, and are read back as
            // readInt() != 0.
            writeInt(if(isTop) 1 else 0)
            writeString(title)
            writeString(subTitle)
            // friendsCount is non-null, so it is written without a presence flag and read with a
            // single readInt.
            writeInt(friendsCount)
            writeString(webViewRoute)

            shareInfo?.let {
                writeInt(1)
                shareInfo.writeToParcel(dest, flags)
            } ?: kotlin.run { writeInt(0) }

            btnGetPrize?.let {
                writeInt(1)
                // The button's fields follow its flag directly, and FinishPhaseBtn.CREATOR reads
                // them back in place.
                it.writeToParcel(dest, flags)
            } ?: kotlin.run { writeInt(0) }

            writeInt(if (showWinnerCup) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ContestPhaseFinished> {
        override fun createFromParcel(parcel: Parcel): ContestPhaseFinished {
            with(parcel) {
                // The reads mirror the write order argument by argument. Adding or moving a field
                // on only one side shifts every later read.
                return ContestPhaseFinished(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<info.raldevex.ko.data.model.database.ShareInfo>().createFromParcel(parcel),
                    if (readInt() != 0) FinishPhaseBtn.CREATOR.createFromParcel(parcel) else null,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ContestPhaseFinished?> {
            return arrayOfNulls(size)
        }
    }
}
