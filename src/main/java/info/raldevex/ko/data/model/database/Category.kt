package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category of proposals, organizations or content; a top-level one holds its subcategories in
 * children.
 */
data class Category(
    var id: Long = 0,
    @SerializedName(value = "name", alternate = ["title"])
    var name: String = "",
    @SerializedName(value = "parentId", alternate = ["parent_id"])
    var parentId: Long = 0,
    var children: List<Category>? = null,
    var icon: String? = null,
) : Parcelable {
    /**
     * Whether the category is picked in a filter list; not sent by the server.
     */
    var isSelected: Boolean = false

    fun title() = name

    /** The spinners' adapter shows an item by its toString. */
    override fun toString() = name

    /**
     * A category named and with a real id; the "Не выбрано" placeholder (id -1) is not.
     */
    fun isValid() = id > 0 && name.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeLong(parentId)
        dest.writeInt(children?.size ?: -1)
        children?.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = Category(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readInt().let { size -> if (size < 0) null else List(size) { createFromParcel(parcel) } },
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Category>(size)
    }
}
