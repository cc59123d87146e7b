/*
 * Holds one problem entry read from JSON by Gson, where the id may arrive under templateId, id or
 * ID, and carries it between Android components as a Parcel. writeToParcel writes each nullable
 * number as a 0/1 presence flag followed by the value only when present. CREATOR reads the fields
 * back in exactly that order, so the writer and the reader must change together.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyVillageProblem (@SerializedName(value = "templateId" , alternate = ["id","ID"]) val templateId: Int? = null,
                             val title: String? = null,
                             val icon: String? = null,
                             @SerializedName("proposal") var proposalID: Long? = null,
                             var count: Int? = null) : Parcelable {

    /**
     * Enabled depends only on a proposal id being present, whatever the count is.
     */
    fun isEnabled() = proposalID != null

    /**
     * A missing or zero count reads as 1: null gives 0 and then 1, and 5 stays 5. Negative counts
     * pass through unchanged.
     */
    fun getPeopleCount() = (count ?: 0).let { if (it == 0) 1 else it }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (templateId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(templateId)
        }
        // Strings need no flag because Parcel.writeString stores null itself.
        dest.writeString(title)
        dest.writeString(icon)
        if (proposalID == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(proposalID ?: 0)
        }
        if (count == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(count ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyVillageProblem> = object : Parcelable.Creator<MyVillageProblem> {
            override fun createFromParcel(source: Parcel): MyVillageProblem {
                // Arguments are evaluated in order, so each flag is read before its value. A 0
                // flag skips the value read, which matches the writer.
                return MyVillageProblem(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<out MyVillageProblem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
