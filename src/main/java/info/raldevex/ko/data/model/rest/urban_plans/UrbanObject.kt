/*
 * Holds one urban-planning object from the REST layer and lets it be passed between Android
 * components as a Parcelable. Gson fills title from either "title" or "name". writeToParcel and
 * the private Parcel constructor must stay in lockstep: each nullable object or number is written
 * as a 0/1 presence flag followed by its value, and each list as a flag, a count, then its items.
 * The constructor reads all of these back in the same order. The lazy accessors for likes and
 * attachments store an empty value on first use, so callers and later parcel writes see the same
 * instance.
 */
package info.raldevex.ko.data.model.rest.urban_plans

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.LocationRest
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.proposals.ProposalAttachments
import info.raldevex.ko.presentation.urban_objects.Type

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * id, commentsCount, followers and commentable are non-nullable and are parcelled as plain ints.
 * Nullable strings and dates rely on writeString and writeSerializable to carry null themselves,
 * and every other nullable value gets a presence flag.
 */
data class UrbanObject(
        val id: Int,
        @SerializedName(value = "title", alternate = ["name"])
        val title: String? = null,
        val address: String? = null,
        val percentDone: Int? = null,
        val geoposition: LocationRest? = null,
        val cadNum: String? = null,
        val phase: String? = null,
        val status: String? = null,
        val customer: String? = null,
        val financing: String? = null,
        val otherFinancing: String? = null,
        val contractor: String? = null,
        val started: Date? = null,
        val finished: Date? = null,
        var followStatus: Boolean? = null,
        val category: Category? = null,
        private var likes: LikesTotal? = null,
        val comments: List<Comment>? = null,
        var shared: ShareInfo? = null,
        var commentsCount: Int = 0,
        var followers: Int = 0,
        var cover: ProposalAttachments? = null,
        var attachments: MutableList<ProposalAttachments>? = null,
        var attachmentsCount: Int? = null,
        var type: Type? = null,
        var commentable: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode, copy and
     * toString. It is also never written to the parcel, so it comes back null on an object rebuilt
     * from one.
     */
    var town: Town? = null

    /**
     * Only finished is used; started plays no part. The Calendar just carries that Date into
     * DateFormat.format, and a null finished returns null before any formatting happens.
     */
    fun getFormattedDateRange(): String? {
        val calendar = Calendar.getInstance()
        // Without an end date there is nothing to show
        calendar.time = finished ?: return null
        // The pattern gives the day without a leading zero, the month name spelled out and a
        // four-digit year.
        return "Окончание: ${DateFormat.format("d MMMM yyyy", calendar.time)}"
    }

    /**
     * This getter and the setter below read and write the raw field, which may be null, unlike
     * getLikes.
     */
    fun likes(): LikesTotal? = this.likes

    fun likes(likes: LikesTotal?) {
        this.likes = likes
    }

    /**
     * When likes is null, a new LikesTotal is created and stored, so repeated calls return the
     * same instance and its changes are parcelled.
     */
    fun getLikes(): LikesTotal {
        return this.likes ?: LikesTotal().also { this.likes = it }
    }

    fun setLikes(value: LikesTotal) {
        this.likes = value
    }

    /**
     * Same lazy pattern as getLikes: the created list is stored, so items a caller adds stay in
     * the object.
     */
    fun attachments(): MutableList<ProposalAttachments> {
        return this.attachments ?: ArrayList<ProposalAttachments>().also { this.attachments = it }
    }

    class Creator : Parcelable.Creator<UrbanObject> {
        override fun createFromParcel(parcel: Parcel): UrbanObject {
            return UrbanObject(parcel)
        }

        override fun newArray(size: Int): Array<UrbanObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrbanObject> = Creator()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other or every later value is misread. For each flagged value the presence
     * int is read first, and 0 means null with no further read.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) null else {
                LocationRest.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else {
                // followStatus travels as a second int, and any nonzero value reads back as true.
                parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) null else {
                Category.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else LikesTotal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // The count written before the items sizes the list; for example, flag 1 and count
                // 2 lead to exactly two Comment reads.
                val len = parcel.readInt()
                val list = ArrayList<Comment>(len)
                for (i in 0 until len) {
                    list.add(Comment.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcelableCreator<ShareInfo>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                ProposalAttachments.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else {
                val len = parcel.readInt()
                val list = ArrayList<ProposalAttachments>(len)
                for (i in 0 until len) {
                    list.add(ProposalAttachments.CREATOR.createFromParcel(parcel))
                }
                list as MutableList<ProposalAttachments>?
            },
            if (parcel.readInt() == 0) null else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) null else {
                parcelableCreator<Type>().createFromParcel(parcel)
            },
            parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.address)
        // Presence-flag pattern: percentDone of 40 writes 1 then 40, while null writes only 0.
        if (this.percentDone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.percentDone)
        }

        if (this.geoposition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.geoposition.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.cadNum)
        parcel.writeString(this.phase)
        parcel.writeString(this.status)
        parcel.writeString(this.customer)
        parcel.writeString(this.financing)
        parcel.writeString(this.otherFinancing)
        parcel.writeString(this.contractor)
        // writeSerializable accepts null, and the constructor casts readSerializable back to
        // Date?.
        parcel.writeSerializable(this.started)
        parcel.writeSerializable(this.finished)
        if (this.followStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.followStatus as Boolean) 1 else 0)
        }
        if (this.category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.category.writeToParcel(parcel, flags)
        }
        // Copying the var into a local lets Kotlin smart-cast it to non-null. shared, cover,
        // attachmentsCount and type are handled the same way.
        val likes = this.likes
        if (likes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            likes.writeToParcel(parcel, flags)
        }
        if (this.comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the size before the items so the reader knows how many Comment objects
            // follow.
            val size: Int = this.comments.size
            parcel.writeInt(size)
            for (comment in this.comments) {
                comment.writeToParcel(parcel, flags)
            }
        }

        val shared = this.shared
        if (shared == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shared.writeToParcel(parcel, flags)
        }

        parcel.writeInt(this.commentsCount)
        parcel.writeInt(this.followers)
        val cover = this.cover
        if (cover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cover.writeToParcel(parcel, flags)
        }

        if (this.attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // attachments is a var, so it cannot be smart-cast, and !! is used after the null
            // check instead.
            val size: Int = this.attachments!!.size
            parcel.writeInt(size)
            for (attachment in this.attachments!!) {
                attachment.writeToParcel(parcel, flags)
            }
        }

        val attachmentsCount = this.attachmentsCount
        if (attachmentsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachmentsCount)
        }

        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }

        // commentable is written last as 1 or 0, matching the final read in the constructor, where
        // nonzero means true.
        parcel.writeInt(if (this.commentable) 1 else 0)
    }
}
