/*
 * Models a work record received over REST, with Gson `SerializedName` mapping snake_case keys, and
 * carries it between Android components through hand-written `Parcelable` code. `writeToParcel`
 * and `Creator.createFromParcel` must walk the fields in exactly the same order. Each nullable
 * non-`Date` field is preceded by a 0/1 presence int, and each list by its size.
 * `getFormattedDateRange` turns the start and end dates into a Russian display string, while
 * `isEmergencyWork` and `isCompleted` derive flags from `type` and `status`.
 */
package info.raldevex.ko.data.model.rest.work

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.organizations.Organization
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Only `id` is required, so every other field starts as null, except `commentsCount` (0) and
 * `needRating` (false).
 */
data class Work(
    var id: Int,
    var type: WorkType? = null,
    var status: PublishStatus? = null,
    var description: String? = null,
    var services: List<Services>? = null,
    var geoposition: List<Geoposition>? = null,
    var organization: Organization? = null,
    var provider: Provider? = null,
    var dateStart: Date? = null,
    var dateEnd: Date? = null,
    var likes: LikesTotal? = null,
    var userLike: Int? = null,
    var publishedAt: Date? = null,
    var createdAt: Date? = null,
    var deletedAt: Date? = null,
    var shared: ShareInfo? = null,
    @SerializedName("comments_count")
    var commentsCount: Int = 0,
    val comments: List<Comment>? = null,
    var rating: Int? = null,
    var needRating: Boolean? = false,
    @SerializedName("popup_delay")
    var popupDelay: Int? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Work> = Creator()

        @JvmStatic
        fun initWork(id: Int) = Work(id)
    }

    /**
     * A null `type` or `shortName` yields false rather than throwing.
     */
    fun isEmergencyWork() = type?.shortName == "emergency"

    fun getFormattedDateRange(): String {
        // `calendar1` falls back from `dateStart` to `createdAt` to now, and `calendar2` falls
        // back from `dateEnd` to now; both are used only for the same-day test below.
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = dateStart ?: createdAt ?: Date()
        calendar2.time = dateEnd ?: Date()

        // Comparing year and day-of-year in the default time zone ignores the time of day. With a
        // null `dateEnd` this tests whether the start falls on today.
        val isTheSameDay =
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)

        val dateStartStr =
            DateFormat.format("d MMMM yyyy", dateStart ?: Date()).toString()
        val timeStartStr =
            DateFormat.format("HH:mm", dateStart ?: Date()).toString()

        val dateEndStr = if (dateEnd == null)
            ""
        else DateFormat.format("d MMMM yyyy", dateEnd).toString()
        val timeEndStr = if (dateEnd == null)
            ""
        else DateFormat.format("HH:mm", dateEnd).toString()

        // Example: a start at 09:00 and an end at 17:30 on the same day give "<date> с 09:00 до
        // 17:30". Without an end, the second branch applies only when the start is today. Ends on
        // a different day produce two lines. With no end and an earlier start, only the start date
        // is shown.
        return when {
            (isTheSameDay) && (dateEnd != null) -> "$dateStartStr с\u00a0$timeStartStr до  $timeEndStr"
            (isTheSameDay) && (dateEnd == null) -> "$dateStartStr с\u00a0$timeStartStr"
            dateEnd != null -> "c $dateStartStr\u00a0$timeStartStr \nпо $dateEndStr $timeEndStr"
            else -> "с $dateStartStr"
        }
    }

    fun isCompleted(): Boolean {
        // A null status counts as not completed.
        return status?.id == 2
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the wire format; any field added or moved must be mirrored at
        // the same position in `createFromParcel`.
        dest.writeInt(this.id)
        // A 0 marks a null field, and a 1 means the value's own parcel data follows immediately.
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.type!!.writeToParcel(dest, flags)
        }
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.status!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.description)
        if (this.services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Lists are written as the presence flag, then the element count, then each element in
            // index order.
            dest.writeInt(this.services!!.size)
            for (i in 0 until this.services!!.size) {
                this.services!![i].writeToParcel(dest, flags)
            }
        }
        if (this.geoposition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.geoposition!!.size)
            for (i in 0 until this.geoposition!!.size) {
                this.geoposition!![i].writeToParcel(dest, flags)
            }
        }
        if (this.organization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.organization!!.writeToParcel(dest, flags)
        }
        if (this.provider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.provider!!.writeToParcel(dest, flags)
        }
        // `writeSerializable` records null itself, so `Date` fields need no separate presence
        // flag.
        dest.writeSerializable(this.dateStart)
        dest.writeSerializable(this.dateEnd)
        if (this.likes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.likes!!.writeToParcel(dest, flags)
        }
        if (this.userLike == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.userLike!!)
        }
        dest.writeSerializable(this.publishedAt)
        dest.writeSerializable(this.createdAt)
        dest.writeSerializable(this.deletedAt)
        if (this.shared == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.shared!!.writeToParcel(dest, flags)
        }
        // `commentsCount` is non-nullable, so it is written bare with no flag.
        dest.writeInt(this.commentsCount)
        if (this.comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // `comments` is a `val`, so Kotlin smart-casts it after the null check and no `!!` is
            // needed.
            dest.writeInt(this.comments.size)
            for (i in 0 until this.comments.size) {
                this.comments[i].writeToParcel(dest, flags)
            }
        }
        if (this.rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.rating!!)
        }
        if (this.needRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as 1 or 0 after its presence flag, so a non-null `needRating`
            // takes two ints.
            dest.writeInt(if ((this.needRating!!)) 1 else 0)
        }
        if (this.popupDelay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.popupDelay!!)
        }
    }

    class Creator : Parcelable.Creator<Work> {
        override fun createFromParcel(parcel: Parcel): Work {
            // Kotlin evaluates named arguments in the order written. That source order is
            // therefore the read order and must match `writeToParcel` field by field.
            return Work(
                id = parcel.readInt(),
                type = if (parcel.readInt() == 0) null else WorkType.CREATOR.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else PublishStatus.CREATOR.createFromParcel(
                    parcel
                ),
                description = parcel.readString(),
                services = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // `MutableList(size)` calls the lambda once per index in order, and each call
                    // consumes one element from the parcel.
                    MutableList(size) {
                        Services.CREATOR.createFromParcel(parcel)
                    }
                },
                geoposition = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        Geoposition.CREATOR.createFromParcel(parcel)
                    }
                },
                organization = if (parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(
                    parcel
                ),
                provider = if (parcel.readInt() == 0) null else Provider.CREATOR.createFromParcel(
                    parcel
                ),
                dateStart = parcel.readSerializable() as Date?,
                dateEnd = parcel.readSerializable() as Date?,
                likes = if (parcel.readInt() == 0) null else LikesTotal.CREATOR.createFromParcel(
                    parcel
                ),
                userLike = (if (parcel.readInt() == 0) null else parcel.readInt()),
                publishedAt = parcel.readSerializable() as Date?,
                createdAt = parcel.readSerializable() as Date?,
                deletedAt = parcel.readSerializable() as Date?,
                shared = if (parcel.readInt() == 0) null else parcelableCreator<ShareInfo>().createFromParcel(
                    parcel
                ),
                commentsCount = parcel.readInt(),
                comments = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        Comment.CREATOR.createFromParcel(parcel)
                    }
                },
                rating = (if (parcel.readInt() == 0) null else parcel.readInt()),
                needRating = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                popupDelay = (if (parcel.readInt() == 0) null else parcel.readInt())
            )
        }

        override fun newArray(size: Int): Array<Work?> {
            // The array holds nulls, which Android fills in when unparcelling arrays of `Work`.
            return arrayOfNulls(size)
        }
    }
}
