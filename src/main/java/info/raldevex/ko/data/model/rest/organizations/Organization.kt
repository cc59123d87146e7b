/*
 * Models an organization received over REST, with Gson mapping JSON keys such as detailed_phones
 * and working_hours onto properties, and Parcelable support so an instance can travel through a
 * Parcel. The secondary constructor reads values in exactly the order writeToParcel writes them.
 * Nullable objects and lists are preceded by a 0/1 presence flag, and lists also carry their size.
 * The town property lives outside the constructor, so it is not parcelled, compared or copied, yet
 * getEmblem falls back to it.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.Town

/**
 * The title property also accepts the JSON key name. The emblem property is private and reached
 * only through getEmblem.
 */
data class Organization(
        val id: Int,
        @SerializedName(value = "title", alternate = ["name"])
        val title: String? = null,
        val address: String? = null,
        val phones: List<String>? = null,
        @SerializedName("detailed_phones")
        val detailedPhones: List<Phone>? = null,
        val email: String? = null,
        @SerializedName("working_hours")
        val workingHours: String? = null,
        val authority: String? = null,
        @SerializedName("service_sector")
        val serviceSector: String? = null,
        val category: Category? = null,
        var likes: LikesTotal? = null,
        val rating: Rating? = null,
        val status: Status? = null,
        @SerializedName("comments_count")
        var commentsCount: Int = 0,
        val comments: List<Comment>? = null,
        val announcements: List<Announcement>? = null,
        private val emblem: String? = null,
        var showStatus: Boolean? = true,
        val commentable: Boolean = false
) : Parcelable {

    /**
     * Set after construction, for example by Organizations.town; it is lost when the object is
     * parcelled or copied.
     */
    var town: Town? = null
    /**
     * False when status is null; otherwise whatever Status.isOnline reports.
     */
    fun isEnableQuestion(): Boolean = status?.isOnline() ?: false

    fun getEmblem(): String {
        // Own emblem first, then the town's, then an empty string, so callers never receive null.
        return emblem ?: town?.emblem ?: ""
    }

    /**
     * Must consume values in the same order writeToParcel produces them; reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null
            else mutableListOf<Phone>().let {
                // The size follows the presence flag, and each element is then rebuilt with
                // Phone.CREATOR in turn.
                repeat(times = parcel.readInt()) { _ ->
                    it.add(Phone.CREATOR.createFromParcel(parcel))
                }
                // The let block returns the filled list, so a written size of 0 yields an empty,
                // non-null list, unlike a 0 flag.
                it
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else
                Category.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else
                LikesTotal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else
                Rating.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else
                Status.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            if (parcel.readInt() == 0) null
            else mutableListOf<Comment>().let {
                // Same flag, size and elements layout as detailedPhones, with each element decoded
                // by Comment.CREATOR.
                repeat(times = parcel.readInt()) { _ ->
                    it.add(Comment.CREATOR.createFromParcel(parcel))
                }
                it
            },
            if (parcel.readInt() == 0) null
            else mutableListOf<Announcement>().let {
                repeat(times = parcel.readInt()) { _ ->
                    it.add(Announcement.CREATOR.createFromParcel(parcel))
                }
                it
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else
                parcel.readInt() != 0,
            parcel.readInt() != 0)

    /**
     * Example: two detailed phones write 1, then 2, then each Phone's title and number; a null
     * list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(address)
        // No presence flag here, because writeStringList and createStringArrayList encode a null
        // list themselves.
        dest.writeStringList(phones)
        if (detailedPhones == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(detailedPhones.size)
            detailedPhones.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(email)
        dest.writeString(workingHours)
        dest.writeString(authority)
        dest.writeString(serviceSector)
        if (category == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (likes == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The likes property is a var, so Kotlin cannot smart-cast it after the null check,
            // and !! is needed.
            likes!!.writeToParcel(dest, flags)
        }
        if (rating == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }
        if (status == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        // Non-nullable, so it is written as a plain int with no flag.
        dest.writeInt(commentsCount)
        if (comments == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(comments.size)
            comments.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (announcements == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(announcements.size)
            announcements.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Writes the raw field, not getEmblem, so the town fallback is not stored in the parcel.
        dest.writeString(emblem)
        // Three states need two ints: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0.
        if (showStatus == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (showStatus!!) 1 else 0)
        }
        dest.writeInt(if (commentable) 1 else 0)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Only the id is set; every other field takes its default, including showStatus true.
         */
        fun initOrganization(id: Int): Organization = Organization(id = id)

        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(parcel: Parcel): Organization {
                return Organization(parcel)
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
