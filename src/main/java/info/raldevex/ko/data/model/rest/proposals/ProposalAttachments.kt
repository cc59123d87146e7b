/*
 * Pairs an original and a preview string for a proposal attachment and makes the pair Parcelable.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable

class ProposalAttachments (var original: String? = null,
                           var preview: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(original)
        dest.writeString(preview)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProposalAttachments> {
            override fun createFromParcel(parcel: Parcel): ProposalAttachments {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // original and the second preview, matching the write order.
                return ProposalAttachments(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ProposalAttachments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
