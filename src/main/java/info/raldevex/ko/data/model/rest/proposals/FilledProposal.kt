/*
 * Holds a filled-in proposal that targets either a village or a proposal, with its type, category,
 * text, attachments, location and people count. It parcels these by hand: each nullable field is
 * preceded by an int flag (0 for null, 1 for present), so writeToParcel and createFromParcel must
 * read and write the same fields in the same order.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class FilledProposal(
        var id: Long? = null,
        var villageTemplateId: Int? = null,
        var entity: FilledProposalEntity,
        var typeId: Long? = null,
        var categoryId: Long? = null,
        var typeTitle: String? = null,
        var categoryTitle: String? = null,
        var message: String? = null,
        var images: List<ProposalAttachments>? = null,
        var geoposition: ProposalAddress? = null,
        var peopleCounter: Int = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilledProposal> = object : Parcelable.Creator<FilledProposal> {
            override fun createFromParcel(parcel: Parcel): FilledProposal {
                return FilledProposal(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        FilledProposalEntity.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ArrayList<ProposalAttachments>().apply {
                            // The count is read once, when the range is built, and then each loop
                            // pass consumes one attachment from the parcel.
                            for (i in 0 until parcel.readInt()) {
                                add(ProposalAttachments.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else ProposalAddress.CREATOR.createFromParcel(parcel),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FilledProposal?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the exact sequence createFromParcel expects: id, template id,
        // entity name, type id, category id, three strings, images, address, counter.
        dest.apply {
            if (id == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(id!!)
            }
            if (villageTemplateId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(villageTemplateId!!)
            }
            writeString(entity.name)
            if (typeId == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(typeId!!)
            }
            if (categoryId == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(categoryId!!)
            }
            writeString(typeTitle)
            writeString(categoryTitle)
            writeString(message)
            if (images == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(images!!.size)
                // Each attachment writes its own fields into this same parcel with no type marker.
                // Only ProposalAttachments.CREATOR can read them back.
                images!!.forEach { it.writeToParcel(this, flags) }
            }
            if (geoposition == null) writeInt(0)
            else {
                writeInt(1)
                geoposition!!.writeToParcel(this, flags)
            }
            writeInt(peopleCounter)
        }
    }
}
