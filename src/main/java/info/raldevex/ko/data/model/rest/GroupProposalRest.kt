/*
 * Carries a proposal group id and its child count between Android components as a Parcelable,
 * writing and reading the two fields in a fixed order.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

data class GroupProposalRest(var id: Long = 0, var childrenCount: Int = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<info.raldevex.ko.data.model.rest.GroupProposalRest> = object : Parcelable.Creator<info.raldevex.ko.data.model.rest.GroupProposalRest> {
            override fun createFromParcel(parcel: Parcel) = GroupProposalRest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<info.raldevex.ko.data.model.rest.GroupProposalRest>(size)
        }
    }

    /**
     * Reads the long then the int, in the same order writeToParcel writes them; changing either
     * side alone misreads the parcel.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readLong(),
            childrenCount = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(childrenCount)
    }

}
