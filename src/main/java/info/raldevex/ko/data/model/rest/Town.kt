/*
 * Town record mapped from JSON by Gson and passed as a Parcel through the @Parcelize-generated
 * code. An id of Int.MIN_VALUE marks a placeholder town, which stub() builds and isStub detects.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.util.Objects

@Parcelize
data class Town(
    var id: Int = Int.MIN_VALUE,
    var name: String = "не выбран",
    var guid: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean = false,
    var emblem: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null
) : Parcelable {
    val isStub: Boolean
        get() = id == Int.MIN_VALUE

    /**
     * Shows only the name, so a stub displays its "not selected" text.
     */
    override fun toString(): String {
        return name
    }

    /**
     * shortName is left out of the hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, name, guid, isActive, emblem)
    }

    /**
     * True when the hash codes match. Otherwise true only for a Town with the same id.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other != null && hashCode() == other.hashCode() -> true
            other is Town -> id == other.id
            else -> false
        }
    }

    companion object {
        /**
         * Gives the same values as the constructor defaults, so isStub is true for the result.
         */
        fun stub(): Town {
            return Town(
                id = Int.MIN_VALUE,
                name = "не выбран",
                guid = null,
                isActive = false,
                emblem = null,
                shortName = null
            )
        }
    }
}
