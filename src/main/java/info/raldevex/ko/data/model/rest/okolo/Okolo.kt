/*
 * Holds one Okolo item as read by Gson from a REST response, where the title may arrive under
 * either "title" or "name", and lets it cross Android component boundaries as a hand-written
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order and
 * encoding, because the reader relies only on position. The town property is set from outside, for
 * example by OkoloList, and is never parcelled.
 */
package info.raldevex.ko.data.model.rest.okolo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.LocationRest
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.proposals.ProposalAttachments
import kotlinx.parcelize.parcelableCreator

data class Okolo(val id: Int,
                 @SerializedName(value = "title", alternate = ["name"])
                 val title: String? = null,
                 val address: String? = null,
                 val description: String? = null,
                 val geoposition: LocationRest? = null,
                 var followStatus: Boolean? = null,
                 val category: Category? = null,
                 var likes: LikesTotal? = null,
                 val comments: List<Comment>? = null,
                 var shared: ShareInfo? = null,
                 var commentsCount: Int = 0,
                 var followers: Int = 0,
                 var cover: ProposalAttachments? = null,
                 var attachments: List<ProposalAttachments>? = null,
                 var attachmentsCount: Int? = null) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and it comes back null after a parcel round trip.
     */
    var town: Town? = null

    // Each nullable value is preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeString(description)
        if (geoposition != null) {
            parcel.writeInt(1)
            // Delegates to LocationRest's own writer, and the reader calls
            // LocationRest.createFromParcel at the same position.
            geoposition.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)

        if (followStatus != null) {
            parcel.writeInt(1)
            // A present Boolean takes two ints: true writes 1,1, false writes 1,0, and null writes
            // only 0.
            parcel.writeInt(if (followStatus!!) 1 else 0)
        } else
            parcel.writeInt(0)

        if (category != null) {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)

        if (likes != null) {
            parcel.writeInt(1)
            // The !! is needed because likes is a var, so Kotlin cannot smart-cast it after the
            // null check.
            likes!!.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)

        if (comments != null) {
            parcel.writeInt(1)
            // The size goes before the elements so the reader can presize its list and loop. An
            // empty list writes 1,0, which keeps it distinct from null, which writes 0.
            parcel.writeInt(comments.size)
            comments.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else
            parcel.writeInt(0)

        if (shared != null) {
            parcel.writeInt(1)
            shared!!.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)

        // These two ints have no presence flag and are read back as the last two constructor
        // arguments.
        parcel.writeInt(commentsCount)
        parcel.writeInt(followers)

        if (cover != null) {
            parcel.writeInt(1)
            cover!!.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)

        if (attachments != null) {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            attachments!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else
            parcel.writeInt(0)

        if (attachmentsCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(attachmentsCount!!)
        } else
            parcel.writeInt(0)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Okolo> {
        override fun createFromParcel(parcel: Parcel): Okolo {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the
            // parcel in the same order writeToParcel wrote it.
            var item = Okolo(parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        LocationRest.createFromParcel(parcel),
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt() != 0,
                    if (parcel.readInt() == 0)
                        null
                    else
                        Category.createFromParcel(parcel),
                    if (parcel.readInt() == 0)
                        null
                    else
                        LikesTotal.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0)
                        null
                    else {
                        val lists = parcel.readInt()
                        val list: ArrayList<Comment> = ArrayList<Comment>(lists)
                        for (i in 0 until lists)
                            list.add(Comment.createFromParcel(parcel))
                        list
                    },
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcelableCreator<ShareInfo>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt())
            // cover, attachments and attachmentsCount are not constructor arguments here, so they
            // are read after construction, still in write order.
            if (parcel.readInt() == 0)
                item.cover = null
            else
                item.cover = ProposalAttachments.CREATOR.createFromParcel(parcel)

            if (parcel.readInt() == 0)
                item.attachments = null
            else {
                // The count written before the elements sets how many ProposalAttachments are
                // read; a count of 0 gives an empty list, not null.
                val lists = parcel.readInt()
                val list: ArrayList<ProposalAttachments> = ArrayList<ProposalAttachments>(lists)
                for (i in 0 until lists)
                    list.add(ProposalAttachments.CREATOR.createFromParcel(parcel))
                item.attachments = list
            }

            if (parcel.readInt() == 0)
                item.attachmentsCount = null
            else
                item.attachmentsCount = parcel.readInt()
            // town is not restored and stays null.
            return item
        }

        override fun newArray(size: Int): Array<Okolo?> {
            // Android uses this to build typed arrays when reading Okolo arrays from a parcel.
            return arrayOfNulls(size)
        }
    }
}
