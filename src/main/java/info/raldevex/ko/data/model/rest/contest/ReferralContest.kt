/*
 * Holds two optional contest phases, filled by Gson from the snake_case JSON keys, and carries
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on layout. Each phase gets a 0/1 presence flag, followed by that phase's own parcel data
 * when present. The active phase always comes first and the finished phase second.
 */
package info.raldevex.ko.data.model.rest.contest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralContest (

    @SerializedName("contest_phase_active")
    val contestPhaseActive: ContestPhaseActive?,

    @SerializedName("contest_phase_finished")
    val contestPhaseFinished: ContestPhaseFinished?

) : Parcelable {
    /**
     * Both checks mean the same thing: a flag of 0 gives null, and any other value reads the phase
     * inline. Swapping the order here or in writeToParcel would misread every later value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ContestPhaseActive.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ContestPhaseFinished.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (contestPhaseActive == null) writeInt(0) else {
                writeInt(1)
                contestPhaseActive.writeToParcel(this, flags)
            }

            if (contestPhaseFinished == null) writeInt(0) else {
                writeInt(1)
                contestPhaseFinished.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralContest> {
        override fun createFromParcel(parcel: Parcel): ReferralContest {
            return ReferralContest(parcel)
        }

        override fun newArray(size: Int): Array<ReferralContest?> {
            return arrayOfNulls(size)
        }
    }
}
