/*
 * Holds one onboarding item, filled from JSON through Gson's field names and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Each nullable nested value is preceded by an int flag, 0 for null and
 * 1 for present.
 */
package info.raldevex.ko.domain.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Meta
import info.raldevex.ko.data.model.database.ShareInfo
import kotlinx.parcelize.parcelableCreator

data class OnboardModel(
    var id: Int,
    @SerializedName("short_name")
    var name: String?,
    var view: String? = null,
    var share: OnboardingShareInfo?,
    var shareInfo: ShareInfo?,
    @SerializedName("link")
    var webViewUrl: String?,
    var type: OnboardType?,
    val meta: List<Meta>? = null,
    var title: String? = null,
    @SerializedName("is_full_screen")
    val isFullscreen: Boolean = false,
) : Parcelable {

    /**
     * Returns the value of the first meta entry whose key matches, so a duplicate key resolves to
     * the earlier entry; null when meta is null or nothing matches.
     */
    fun getMetaValue(key: String): String? {
        return meta?.find { it.key == key }?.value
    }

    /**
     * Reads in exactly the order writeToParcel writes; one mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OnboardingShareInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ShareInfo>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OnboardType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // Example: flag 1 and size 2 read two Meta entries; flag 1 and size 0 give an empty
            // list, kept distinct from null (flag 0).
            ArrayList<Meta>(it).apply {
                for (i in 0 until it) {
                    this.add(Meta.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(view)
        parcel.let { if (share == null) it.writeInt(0) else {parcel.writeInt(1);share?.writeToParcel(parcel, flags)} }
        parcel.let { if (shareInfo == null) it.writeInt(0) else {parcel.writeInt(1);shareInfo?.writeToParcel(parcel, flags)} }
        parcel.writeString(webViewUrl)
        // The enum travels as its constant name, so valueOf on the reading side finds a matching
        // constant.
        parcel.let { if (type == null) it.writeInt(0) else {parcel.writeInt(1);parcel.writeString(type!!.name)} }
        parcel.let {
            if (meta == null)
                it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(meta.size)
                meta.forEach { mt -> mt.writeToParcel(it, flags) }
            }
        }
        parcel.writeString(title)
        // Stored as 1 or 0; the constructor treats any nonzero int as true.
        parcel.writeInt(if (isFullscreen) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardModel> = object : Parcelable.Creator<OnboardModel> {
            override fun createFromParcel(parcel: Parcel): OnboardModel {
                return OnboardModel(parcel)
            }

            override fun newArray(size: Int): Array<OnboardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
